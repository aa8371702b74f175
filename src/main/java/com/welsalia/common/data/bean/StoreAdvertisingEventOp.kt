package com.welsalia.common.data.bean

/**
 * One store-advertising event rule, e.g. AD_UP once opValue ads were shown.
 */
data class StoreAdvertisingEventOp(val eventType: String, val opValue: Int)
