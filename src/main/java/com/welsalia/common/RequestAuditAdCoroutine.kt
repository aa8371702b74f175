/*
 * Runs the audit ad request, logs any exception's message, and returns the failure in the Result.
 */
package com.welsalia.common

import com.welsalia.common.util.ErrorLogUtils
import logging.AppLogger

suspend fun AhzyApplication.requestAuditAd(): Result<Unit> {
    val result: Result<Unit> = runCatching {
        auditAdManager.requestAuditAd()
    }
    result.onFailure { e ->
        ErrorLogUtils.logError(AppLogger, "requestAuditAd error: ${e.message}")
    }
    return result
}
