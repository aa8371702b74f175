package com.welsalia.common.module.update

/**
 * Download progress: total length, then the bytes written so far.
 */
typealias UpdateDownloadCallback = (Long, Long) -> Unit
