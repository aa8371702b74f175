package com.welsalia.common

import com.welsalia.common.util.ErrorLogUtils
import logging.AppLogger

/**
 * Gravity engine user registration step; a failure is logged and returned as the result.
 */
suspend fun gravityRegisterLambda(): Result<Unit> =
  runCatching {
  }.onFailure { e ->
    ErrorLogUtils.logError(AppLogger, "gravityEngineUserRegister error: ${e.message}")
  }
