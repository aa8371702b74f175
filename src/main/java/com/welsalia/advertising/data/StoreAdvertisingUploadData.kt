package com.welsalia.advertising.data

/**
 * The result of a store-advertising upload: the id the server gave the record.
 */
data class StoreAdvertisingUploadData(
    val recordId: Long?
)
