/*
 * Response envelope pairing a code and message with a list of StoreAdvertisingEventOp.
 */
package com.welsalia.advertising.data

import com.welsalia.common.data.bean.StoreAdvertisingEventOp

data class StoreAdvertisingEventListResp(
    val code: Int,
    val `data`: List<StoreAdvertisingEventOp>,
    val msg: String
)
