package com.welsalia.advertising.data

/**
 * The server's record of one upload.
 */
data class StoreAdvertisingUploadData(val recordId: Long?)
