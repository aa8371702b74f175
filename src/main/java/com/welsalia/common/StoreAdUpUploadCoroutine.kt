/*
 * Sends an AD_UP event whose num field holds the operation's value, and logs any exception instead
 * of passing it to the caller.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.StoreAdvertisingEventOp
import logging.AppLogger

suspend fun storeAdUpUpload(op: StoreAdvertisingEventOp) {
    try {
        AppLogger.info("storeAdvertisingUserAdUpUpload")
        AhzyCommonManager.uploadEvent("AD_UP", mapOf("num" to op.opValue))
    } catch (e: Throwable) {
        AppLogger.error(e, "addAdShowCount storeAdvertisingUserAdUpUpload error")
    }
}
