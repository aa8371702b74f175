/*
 * Pulls the Application from Koin to read the stored lastDeviceShieldType, then reapplies that
 * shield; anything thrown is logged and returned as a failed Result.
 */
package com.welsalia.common

import android.app.Application
import com.welsalia.common.util.ErrorLogUtils
import logging.AppLogger
import org.koin.java.KoinJavaComponent
import preference.PreferenceUtils

/**
 * Reads lastDeviceShieldType from preferences and shields the device with it when present.
 */
suspend fun shieldDeviceLambda(): Result<Unit> =
  runCatching {
    val context = KoinJavaComponent.get<Application>(Application::class.java, null, null)

    val lastType = PreferenceUtils.getString(context, "lastDeviceShieldType", null)
    // A null value skips shielding, and the Result still succeeds.
    if (lastType != null) {
      AhzyCommonManager.shieldDevice(lastType)
    }
  }.onFailure { e ->
    ErrorLogUtils.logError(AppLogger, "shieldDevice error: ${e.message}")
  }
