/*
 * Receives the device OAID for an advertising behaviour upload and chooses the path. With an OAID
 * it uploads through uploadBehavior tagged "OAID"; otherwise it falls back to uploadActionAsync.
 * Either way, the caller's callback gets a success flag and a record id.
 */
package com.welsalia.advertising

import com.welsalia.common.plugin.IStoreAdvertisingPlugin
import com.welsalia.common.util.ErrorLogUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import deviceid.OaidListener
import logging.AppLogger

class AdvertisingUserActionCallback(
    val reporter: AdvertisingPluginImpl,
    val advertisingType: IStoreAdvertisingPlugin.AdvertisingType,
    val channel: String,
    val type: String,
    val extraParams: Map<String, Any>,
    val callback: (Boolean, Long?) -> Unit
) : OaidListener {
    override fun onOaidReceived(oaid: String?) {
        if (oaid.isNullOrEmpty()) {
            reporter.uploadActionAsync(advertisingType, channel, type, extraParams, callback)
            return
        }

        // 使用 OAID 上报
        GlobalScope.launch {
            try {
                val (success, recordId) = reporter.uploadBehavior(
                    advertisingType,
                    channel,
                    "OAID",
                    oaid,
                    type,
                    extraParams
                )
                callback(success, recordId)
            } catch (e: Exception) {
                ErrorLogUtils.logError(AppLogger, "onOAIDGetComplete storeAdvertisingUserActionUpload error: ${e.message}")
                callback(false, null)
            }
        }
    }

    override fun onUnavailable() {
        // IMEI 与 OAID 均为空
        ErrorLogUtils.logError(AppLogger, "storeAdvertisingUserActionUpload imei and oaid are null")
        reporter.uploadActionAsync(advertisingType, channel, type, extraParams, callback)
    }
}
