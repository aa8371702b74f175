package com.welsalia.common.data.bean

/**
 * One event operation of /store-advertising/app/event_op/list: the event and its value.
 */
data class StoreAdvertisingEventOp(
    val eventType: String,
    val opValue: Int
)
