package com.welsalia.common

import android.content.pm.PackageManager
import com.welsalia.base.util.DeviceIdUtils
import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.util.AdAuditGuard
import com.welsalia.common.util.ErrorLogUtils
import com.welsalia.djfire.MyApplication
import kotlinx.coroutines.CancellationException
import logging.AppLogger

/**
 * Fetches ad option info and applies the app status override; when the advertising type
 * is not yet set, resolves it and uploads the activation or store-advertising event.
 */
suspend fun fetchAdOptionInfoLambda(
  application: AhzyApplication,
  umengChannel: String,
) {
  val appAuthorization = "YOUR_APP_AUTHORIZATION"

  val adOptionInfo: AdOptionInfo? = try {
    val adResult = application.mAhzyApi.getAdOptionInfo(
      packetSha = appAuthorization,
      versionNum = (application as MyApplication).versionCode,
      channel = umengChannel,
      deviceNum = ErrorLogUtils.encodeBase64(DeviceIdUtils.getDeviceId(application)),
    )!!
    val statusInfo = AhzyCommonManager.state.statusInfo
    // A stored ADVERTISING status is reported as ONLINE and sets track id 1; other statuses
    // replace the fetched one.
    statusInfo?.appState?.let {
      if (it == "ADVERTISING") {
        adResult.appStatus = "ONLINE"
        AdAuditGuard.setUserTrackId(1L)
      } else {
        adResult.appStatus = it
      }
    }
    // Applied last, so the auditing flag overrides any status set above.
    if (AhzyCommonManager.state.isAuditing) {
      adResult.appStatus = "AUDITING"
    }
    adResult
  } catch (e: Throwable) {
    // A cancelled caller stops here; any other failure, including the MyApplication cast, leaves
    // adOptionInfo null.
    if (e is CancellationException) throw e
    ErrorLogUtils.logError(AppLogger, "getAdOptionInfo error: ${e.message}")
    null
  }
  AdAuditGuard.adOptionInfo = adOptionInfo

  // Resolution and upload run only while the stored type is -1; once set, later calls skip both.
  if (AdAuditGuard.getAdvertisingType() == -1) {
    // Fall back to the AHZY_ADVERTISING_TYPE manifest meta-data when the server gives no type
    val adType = AdAuditGuard.adOptionInfo?.advertiseType ?: run {
      val packageName = application.packageName
      val metaData = try {
        val applicationInfo = application.packageManager.getApplicationInfo(
          packageName,
          PackageManager.GET_META_DATA,
        )
        applicationInfo.metaData?.getString("AHZY_ADVERTISING_TYPE") ?: ""
      } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
      }
      // Missing or unreadable meta-data becomes an empty string, so anything but Store yields type
      // 1.
      if (metaData == "Store") 0 else 1
    }
    AdAuditGuard.setAdvertisingType(adType)

    if (AdAuditGuard.isUserTrackIdEmpty()) {
      AppLogger.log("storeAdvertisingUserActiveUpload")
      AhzyCommonManager.uploadEvent("ACTIVATION", null)
    } else {
      AhzyCommonManager.uploadStoreAdvertising(if (AdAuditGuard.getUserTrackId() == 0L) null else AdAuditGuard.getUserTrackId())
    }
  }
}
