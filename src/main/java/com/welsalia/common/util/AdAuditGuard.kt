package com.welsalia.common.util

import com.squareup.moshi.Moshi
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.AdOptionInfo
import org.koin.java.KoinJavaComponent
import preference.PreferenceUtils

/**
 * The ad and audit gate over the server's ad options (/product-config/app/ad_op/info): while the
 * app is AUDITING the device is restricted and every operation is off; otherwise an operation is
 * on when its entry says so. The last options are cached for the next start.
 */
object AdAuditGuard {
    private const val KEY_AD_OPTION_INFO = "sp_ad_option_info"
    private const val KEY_ADVERTISING_TYPE = "sp_advertising_type"
    private const val KEY_USER_TRACK_ID = "sp_user_track_id"

    private val context get() = AhzyCommonManager.state.application

    private fun adapter() = KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter(AdOptionInfo::class.java)

    /** Setting non-null options also caches them. */
    @JvmStatic
    var adOptionInfo: AdOptionInfo? = null
        set(value) {
            field = value
            if (value != null) PreferenceUtils.putSpString(context, KEY_AD_OPTION_INFO, adapter().toJson(value))
        }

    /** The cached options of an earlier start, null when there are none. */
    @JvmStatic
    fun getCachedAdOptionInfo(): AdOptionInfo? =
        PreferenceUtils.getString(context, KEY_AD_OPTION_INFO, null)?.let { adapter().fromJson(it) }

    /** -1: no cached options; 0: cached ones not applied yet; 1: options are applied. */
    @JvmStatic
    fun getAdOptionCacheState(): Int = when {
        adOptionInfo != null -> 1
        PreferenceUtils.getString(context, KEY_AD_OPTION_INFO, null) != null -> 0
        else -> -1
    }

    private fun adOp(operation: String?) = adOptionInfo?.adOpList?.firstOrNull { it.operation == operation }

    @JvmStatic
    fun isRestrictedDevice(): Boolean = adOptionInfo?.appStatus == "AUDITING"

    @JvmStatic
    fun isAppOnline(): Boolean = adOptionInfo?.appStatus == "ONLINE"

    @JvmStatic
    fun isOperationAllowed(operation: String?): Boolean = !isRestrictedDevice() && adOp(operation)?.status == true

    @JvmStatic
    fun getOperationText(operation: String): String? = adOp(operation)?.textValue

    /** 0 store advertising, 1 others; -1 while unset. */
    @JvmStatic
    fun getAdvertisingType(): Int = PreferenceUtils.sharedPreferences(context).getInt(KEY_ADVERTISING_TYPE, -1)

    @JvmStatic
    fun setAdvertisingType(type: Int) = PreferenceUtils.put(context, KEY_ADVERTISING_TYPE, type)

    @JvmStatic
    fun setUserTrackId(id: Long) = PreferenceUtils.put(context, KEY_USER_TRACK_ID, id)

    @JvmStatic
    fun getUserTrackId(): Long = PreferenceUtils.sharedPreferences(context).getLong(KEY_USER_TRACK_ID, 0L)

    @JvmStatic
    fun isUserTrackIdEmpty(): Boolean = !PreferenceUtils.sharedPreferences(context).contains(KEY_USER_TRACK_ID)
}
