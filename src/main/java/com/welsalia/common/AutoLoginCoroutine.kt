/*
 * Refreshes an existing login or, if the config allows it, logs in by device number. Any error is
 * caught into a Result.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.util.ErrorLogUtils
import logging.AppLogger

suspend fun AhzyApplication.autoLogin(): Result<Unit> {
    val result: Result<Unit> = runCatching {
        if (AhzyCommonManager.isLogin(this)) {
            AhzyCommonManager.refreshLoginState()
        } else if (AhzyCommonManager.config.autoDeviceNumberLogin) {
            // The login type is read a second time when the first read is not UNKNOWN
            if (AhzyCommonManager.getLastLoginType() == LoginType.UNKNOWN ||
                AhzyCommonManager.getLastLoginType() == LoginType.DEVICE_NUM
            ) {
                // Device-number login only runs when no other login type was used last.
                AhzyCommonManager.loginByDeviceNum { success, user, reason -> deviceNumLoginLambda(success, user, reason) }
            }
        }
    }
    // Errors are only logged here, and the failed Result still goes back to the caller.
    result.onFailure { e ->
        ErrorLogUtils.logError(AppLogger, "autoLogin error: ${e.message}")
    }
    return result
}
