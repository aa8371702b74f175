/*
 * Adds one tenth of an ad's eCPM to the stored ad lifetime value, and logs any failure instead of
 * throwing it.
 */
package com.welsalia.common

import com.anythink.core.api.ATAdInfo
import logging.AppLogger

suspend fun storeAdvertisingAddUserAdLtv(info: ATAdInfo) {
    try {
        val cpm = (info.ecpm / 10).toFloat()
        AhzyCommonManager.addAdLtv(cpm)
    } catch (e: Throwable) {
        AppLogger.error(e, "addAdShowCount storeAdvertisingAddUserAdLtv error")
    }
}
