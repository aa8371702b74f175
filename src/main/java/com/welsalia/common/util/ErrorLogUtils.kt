package com.welsalia.common.util

import android.util.Base64
import logging.AppLogger

/**
 * Error logging and the Base64 form of ids sent to the server (EncodeUtils is the same helper).
 */
object ErrorLogUtils {

    @JvmStatic
    fun logError(logger: AppLogger, message: String) {
        logger.e(message)
    }

    @JvmStatic
    fun encodeBase64(text: String): String =
        Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
}
