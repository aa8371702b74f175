package com.welsalia.common.data.bean

/**
 * A VIP good; discountPrice applies to Alipay renewal goods and reducedPrice when reducedSwitch is on.
 */
data class GoodInfo(
    val id: Long?,
    val realPrice: Double,
    var discountPrice: Double?,
    val isAlipayRenewal: Boolean = false,
    val reducedSwitch: Boolean?,
    val reducedPrice: Double?
)
