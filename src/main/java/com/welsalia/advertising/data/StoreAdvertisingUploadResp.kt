/*
 * Response envelope pairing a code and message with one StoreAdvertisingUploadData payload.
 */
package com.welsalia.advertising.data

data class StoreAdvertisingUploadResp(
    val code: Int,
    val `data`: StoreAdvertisingUploadData,
    val msg: String
)
