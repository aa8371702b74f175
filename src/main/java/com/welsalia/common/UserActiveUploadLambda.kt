package com.welsalia.common

import com.welsalia.common.util.AdAuditGuard
import logging.AppLogger

/**
 * Uploads the activation event when no user track id is stored,
 * otherwise uploads the store advertising record for that id.
 */
suspend fun userActiveUploadLambda() {
  if (AdAuditGuard.isUserTrackIdEmpty()) {
    AppLogger.log("storeAdvertisingUserActiveUpload")
    AhzyCommonManager.uploadEvent("ACTIVATION", null)
  } else {
    // A stored track id of 0 is sent as null; any other id passes through.
    AhzyCommonManager.uploadStoreAdvertising(if (AdAuditGuard.getUserTrackId() == 0L) null else AdAuditGuard.getUserTrackId())
  }
}
