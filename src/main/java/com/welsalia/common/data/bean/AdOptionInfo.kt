package com.welsalia.common.data.bean

/**
 * Ad options of /product-config/app/ad_op/info. appStatus is AUDITING, ONLINE or ADVERTISING and
 * may be overridden after the fetch; each operation of adOpList switches one feature.
 */
data class AdOptionInfo(
    var appStatus: String?,
    val advertiseType: Int?,
    val adOpList: List<AdOp>?
) {
    data class AdOp(val operation: String?, val status: Boolean?, val numValue: Int?, val textValue: String?)
}
