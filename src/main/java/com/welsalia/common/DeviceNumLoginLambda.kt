package com.welsalia.common

import com.welsalia.common.data.bean.User
import com.welsalia.common.util.ErrorLogUtils
import logging.AppLogger

/**
 * Called with the result of a deviceNumLogin; logs the reason on failure.
 */
suspend fun deviceNumLoginLambda(success: Boolean, user: User?, reason: String?) {
  // Only failures are logged; success and the user value are ignored.
  if (!success) {
    ErrorLogUtils.logError(AppLogger, "deviceNumLogin fail: $reason")
  }
}
