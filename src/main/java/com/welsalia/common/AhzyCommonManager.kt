package com.welsalia.common

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.welsalia.advertising.AdvertisingPluginImpl
import com.welsalia.base.util.DeviceIdUtils
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.ShieldDeviceReq
import com.welsalia.common.data.bean.StoreAdvertisingEventOp
import com.welsalia.common.data.bean.TrackEventReq
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.plugin.IGravityEnginePlugin
import com.welsalia.common.plugin.ISearchAdPlugin
import com.welsalia.common.plugin.IStoreAdvertisingPlugin
import com.welsalia.common.util.AdAuditGuard
import com.welsalia.common.util.ErrorLogUtils
import com.welsalia.topon.TopOnGlobalCallBack
import event.UserLoginEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.AppLogger
import net.CommonHeaders
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent
import preference.PreferenceUtils
import user.UserStorage

/**
 * The common layer's hub (AhzyLib and CommonManager are the same object): sign-in state and
 * device-number login, the channel, store-advertising events and ad values.
 */
object AhzyCommonManager {

    class State {
        /** The tester's channel and app state (test channel only). */
        var statusInfo: StatusInfo? = null
        var isAuditing = false
        val application: Application get() = KoinJavaComponent.get(Application::class.java)
        /** The status bar of the app's own screens: its colour (null: white) and dark icons. */
        var statusBarColor: Int? = null
        var statusBarLightMode = true
        /** The same flag as config.autoDeviceNumberLogin. */
        var deviceNumLoginEnabled: Boolean
            get() = config.autoDeviceNumberLogin
            set(value) {
                config.autoDeviceNumberLogin = value
            }
    }

    class Config {
        /** Sign in by device number when nobody is signed in. */
        var autoDeviceNumberLogin = true
        /** The pay channels whose SDK the app carries (the FUIOU/HUIFU variants are off). */
        var payChannels: Set<PayChannel> = setOf(PayChannel.ALIPAY, PayChannel.WEPAY)
    }

    interface StoreAdvertisingCallback

    @JvmField
    val state = State()

    @JvmField
    val config = Config()

    var gravityEnginePlugin: IGravityEnginePlugin? = null

    /** Receives the search demo config that the main screen loads. */
    var searchAdPlugin: ISearchAdPlugin? = null

    /** Sends the store-advertising uploads and keeps failed ones for replay (Store builds). */
    var storeAdvertisingPlugin: AdvertisingPluginImpl? = null

    /** The store-advertising event rules of /store-advertising/app/event_op/list. */
    var storeAdvertisingEventOps: List<StoreAdvertisingEventOp>? = null

    /** The update info of the last app-config request. */
    var updateInfo: UpdateInfo? = null

    private val api get() = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)

    /** The manifest's UMENG_CHANNEL. */
    fun getUmengChannel(context: Context): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    fun isLogin(context: Context): Boolean = UserStorage.getAuthTokenInfo(context) != null

    fun getLastLoginType(): LoginType = UserStorage.getLoginType(state.application)

    fun clearLoginInfo(context: Context) {
        UserStorage.clear(context)
        CommonHeaders.headers.remove("Authorization")
    }

    /** Signs out on the server (DELETE /auth/token/logout), then forgets the stored sign-in. */
    suspend fun logoutDevice() {
        api.logout()
        clearLoginInfo(state.application)
    }

    /** Without a stored token: starts from a clean sign-in state, the auto-login then signs in. */
    fun autoLogin(context: Context) {
        clearLoginInfo(context)
    }

    private fun saveLogin(context: Context, token: com.welsalia.common.data.bean.LoginResp<User>, loginType: LoginType) {
        UserStorage.saveAuthToken(context, token, loginType)
        CommonHeaders.headers["Authorization"] = token.finalToken()
        EventBus.getDefault().post(UserLoginEvent())
    }

    /** Signs in with the Base64 device number; the callback gets success, user and failure reason. */
    suspend fun loginByDeviceNum(callback: suspend (Boolean, User?, String?) -> Unit) {
        val context = state.application
        val deviceNum = ErrorLogUtils.encodeBase64(DeviceIdUtils.getDeviceId(context))
        val result = runCatching { api.login(LoginReq(deviceNum = deviceNum), loginId = deviceNum)!! }
        result.onSuccess {
            saveLogin(context, it, LoginType.DEVICE_NUM)
            callback(true, it.user_info, null)
        }.onFailure {
            callback(false, null, it.message)
        }
    }

    /** A new token for the refresh token, stored; null when the refresh fails. */
    suspend fun refreshToken(context: Context, refreshToken: String?): Any? {
        if (refreshToken == null) return null
        return runCatching { api.refreshToken(refreshToken) }.getOrNull()?.also {
            saveLogin(context, it, getLastLoginType())
        }
    }

    /** Reads the signed-in user again. */
    suspend fun refreshLoginState() {
        api.getUserInfo()?.let { UserStorage.saveUser(state.application, it) }
    }

    /** Whether the signed-in user is a VIP (User.mStatus): no ads, no payment. */
    fun isUserActive(context: Context): Boolean = UserStorage.getUser(context)?.mStatus == true

    /** Reports a track event of the given type to /track-event/app/data/collect/{type}; errors are logged. */
    fun reportTrackEvent(type: String, trackEventReq: TrackEventReq) {
        GlobalScope.launch {
            runCatching { api.collectTrackEvent(type, trackEventReq) }.onFailure { AppLogger.e("reportTrackEvent $type: ${it.message}") }
        }
    }

    /** No splash on the next return from the system permission dialog (or a sign-in app). */
    fun prepareForPermissionRequest() {
        (state.application as? AhzyApplication)?.bgSplashEnabled = false
    }

    /** Before a sign-in: no splash on the return from the sign-in app; resumeBgSplashAd ends it. */
    fun resetLoginState() = prepareForPermissionRequest()

    /** The splash after time in the background is on again. */
    fun resumeBgSplashAd() {
        (state.application as? AhzyApplication)?.bgSplashEnabled = true
    }

    fun getStoreAdvertisingEventOps(eventType: String): List<StoreAdvertisingEventOp>? =
        storeAdvertisingEventOps?.filter { it.eventType == eventType }

    fun trackAdEvent(adType: TopOnGlobalCallBack.AdType, adEvent: IGravityEnginePlugin.AdEvent) {
        gravityEnginePlugin?.trackAdEvent(adType, adEvent)
    }

    /** Adds one shown ad's value (ecpm / 10) to the user's total. */
    suspend fun addAdLtv(value: Float) {
        val context = state.application
        val total = PreferenceUtils.sharedPreferences(context).getFloat("sp_ad_ltv", 0f) + value
        PreferenceUtils.put(context, "sp_ad_ltv", total)
    }

    /**
     * Uploads a store-advertising user action through the plugin (a failed one is kept for replay);
     * the ACTIVATION answer's record id becomes the user track id.
     */
    suspend fun uploadEvent(eventType: String, params: Map<String, Any>?) {
        val plugin = storeAdvertisingPlugin ?: return
        val body = HashMap<String, Any>()
        params?.let { body.putAll(it) }
        body["eventType"] = eventType
        val channel = getUmengChannel(state.application)
        body["channel"] = channel
        val deviceId = DeviceIdUtils.getDeviceId(state.application)
        body["deviceNum"] = ErrorLogUtils.encodeBase64(deviceId)
        if (!AdAuditGuard.isUserTrackIdEmpty()) body["userTrackId"] = AdAuditGuard.getUserTrackId()
        val recordId = plugin.uploadAction(
            IStoreAdvertisingPlugin.AdvertisingType.Store, channel, "ANDROID_ID", deviceId, eventType, body, false
        ).second
        if (eventType == "ACTIVATION" && recordId != null) AdAuditGuard.setUserTrackId(recordId)
    }

    /** Reports the store-advertising start of an already tracked user. */
    suspend fun uploadStoreAdvertising(userTrackId: Long?) {
        uploadEvent("STORE_ADVERTISING", userTrackId?.let { mapOf("userTrackId" to it) })
    }

    suspend fun shieldDevice(type: String) {
        api.recordDeviceShield(ShieldDeviceReq(type))
        AppLogger.i("shieldDevice: $type")
    }

    /** Whether the app can pay through this channel. */
    fun checkPayChannel(payChannel: PayChannel): Boolean = payChannel in config.payChannels

    /** No splash on the return from the pay app. */
    fun preparePay() {
        prepareForPermissionRequest()
    }

    /** The ids among renewalIds that still get the first-order discount. */
    suspend fun postAdvertisingList(renewalIds: List<Long?>): Collection<Long?> {
        val application = state.application
        return api.getFirstDiscount((application as IAhzyParamsProvider).appId, getUmengChannel(application), renewalIds.filterNotNull()).orEmpty()
    }

    /** The pay result's receiver (the VIP page while it is shown): (paid, error code, message). */
    var payResultCallback: ((Boolean, Int?, String?) -> Unit)? = null

    /**
     * Places the order (the callback gets (placed, order id, error code, message)), then checks it
     * was paid and hands that to payResultCallback. Only a paid order makes the user VIP (read
     * again from the server).
     */
    suspend fun payOrder(
        activity: FragmentActivity,
        callback: (Boolean, Long?, Int?, String?) -> Unit,
        application: Application,
        goodId: Long?,
        realPrice: Double,
        discountPrice: Double
    ) {
        val order = runCatching { api.alipayPayOrder(PayOrderReq(goodId, realPrice, discountPrice))!! }.getOrElse {
            AppLogger.i("payOrder: $it")
            resumeBgSplashAd()
            callback(false, null, (it as? retrofit2.HttpException)?.code(), it.message)
            return
        }
        callback(true, order.outTradeNo?.toLongOrNull(), null, null)
        val paid = runCatching { api.queryAlipayTransaction(application.packageName, order.outTradeNo!!) }.getOrNull()
        resumeBgSplashAd()
        if (paid == true) {
            runCatching { refreshLoginState() }
            payResultCallback?.invoke(true, null, null)
        } else {
            payResultCallback?.invoke(false, null, "支付未完成")
        }
    }

    /** Whether the Alipay renewal sign of this record is done (null when the query fails). */
    suspend fun queryAlipaySign(goodInfo: GoodInfo, recordId: Long): Boolean? =
        runCatching { api.querySignStatus(recordId)?.signed }.getOrNull()

    fun getUser(context: Context): User? = UserStorage.getUser(context)

    /** The server's update (updateInfo) is newer than this app's versionCode. */
    fun isUpdateAvailable(): Boolean {
        val versionNum = updateInfo?.versionNum ?: return false
        return versionNum > (state.application as IAhzyParamsProvider).versionCode
    }

    /**
     * Shows the update tips when the server has a newer version (fromUser: asked from the mine
     * page); the update opens the download link. False when there is nothing to show.
     */
    fun showUpdateTips(activity: FragmentActivity, fromUser: Boolean): Boolean {
        if (!isUpdateAvailable()) return false
        val info = updateInfo!!
        val force = info.forceUpdate == true
        val builder = AlertDialog.Builder(activity)
            .setTitle("发现新版本 v${info.versionName ?: ""}")
            .setMessage(info.content)
            .setCancelable(!force)
            .setPositiveButton("立即更新") { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.downloadUrl)))
            }
        if (!force) builder.setNegativeButton("以后再说", null)
        builder.show()
        return true
    }
}
