/*
 * Serves as the app-wide Application base class that sets up dependency injection, consent-gated
 * SDKs, ads and hot-launch splash handling. onCreate starts Koin, registers for EventBus and calls
 * initCore, which loads policy links, registers the lifecycle tracker and pre-configures Umeng and
 * AutoSize. afterAgreePolicy runs heavier setup on the first resume that is not the splash screen:
 * login header, statistics, crash handler and a coroutine that fetches config in parallel, then
 * adds the shortcut and finally calls initAds on the main thread. The tracker shares
 * backgroundTimeMillis, bgSplashEnabled and needsDensityAdapt with these steps to decide when to
 * reopen the splash and when to reapply screen density.
 */
package com.welsalia.common

import com.a.s.c.o
import app.di.AppModules
import event.ResponseExceptionEvent
import logging.AppLogger
import net.CommonHeaders
import net.SimpleHttpService
import policy.PolicyUrls
import prefs.SpUtils
import topon.GlobalCallBackHolder
import user.UserStorage

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.webkit.WebView

import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import com.welsalia.base.arch.ActivityLifecycleTracker
import com.welsalia.base.arch.BaseApplication
import com.welsalia.base.util.ActivityContext
import com.welsalia.common.auditad.AuditAdManager
import com.welsalia.common.data.bean.AuditAdMaterial
import com.welsalia.common.data.bean.PrivacyPolicyLink
import com.welsalia.common.data.bean.PrivacyPolicyLinkResp
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.data.bean.TopOnAccount
import com.welsalia.common.module.mine.shortcut.AhzyShortcutUninstallActivity
import com.welsalia.common.module.mine.shortcut.ShortcutUninstallSwitcher
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.plugin.IGravityEnginePlugin.AdEvent
import com.welsalia.common.util.AdAuditGuard
import com.welsalia.common.util.DownloadUtil
import com.welsalia.common.util.ErrorLogUtils
import com.welsalia.common.util.SimpleHttpRequest
import com.welsalia.common.util.SimpleHttpUtil.SimpleRequestMethod
import com.welsalia.common.util.StringObjectMapConverter
import com.welsalia.djfire.MyApplication
import com.welsalia.statistics.ActivityLifecycleTracker as StatisticsActivityLifecycleCallbacks
import com.welsalia.statistics.CrashExceptionHandler
import com.welsalia.statistics.StatisticsConfig
import com.welsalia.statistics.StatisticsManager
import com.welsalia.topon.TopOnGlobalCallBack
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.anythink.network.baidu.BaiduATInitManager
import com.anythink.network.ks.KSATInitManager
import com.anythink.network.toutiao.TTATInitManager
import com.baidu.mobads.sdk.api.BDAdConfig
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.qq.e.comm.managers.setting.GlobalSetting
import com.rainy.dialog.DialogBuilder
import com.squareup.moshi.Moshi
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.internal.CustomAdapt

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent

abstract class AhzyApplication : BaseApplication(), IAhzyParamsProvider {

    /** 进入后台的时间 */
    @JvmField
    var backgroundTimeMillis = 0L

    /** 标记：是否已处理过第一次 onResumed */
    @JvmField
    var resumeOnce = false

    /**
     * Set when a stopped Activity is excluded from AutoSize, so the next resumed Activity that is
     * not excluded has its density converted again; cleared once that is done.
     */
    @JvmField
    var needsDensityAdapt = false

    /**
     * Created eagerly with the Application, so it exists before Koin starts.
     */
    @JvmField
    val auditAdManager = AuditAdManager()

    /**
     * Resolved from Koin on first access, so it must not be read before onCreate has called
     * startKoin.
     */
    val mAhzyApi: AhzyApi by lazy {
        val api: AhzyApi by inject()
        api
    }

    /**
     * false disables the splash on the next return to the foreground, whatever the background time.
     */
    @JvmField
    var bgSplashEnabled = true

    /** 回到前台时不展示开屏的 Activity */
    @JvmField
    val noSplashActivities = arrayOf(
        "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity",
        AhzyShortcutUninstallActivity::class.java.name,
        "com.welsalia.teenager.module.locked.AhzyTeenagerLockedActivity",
        "com.fuiou.pay.lib.bank.activity.WxMiniDialogActivity",
        "com.fuiou.pay.lib.bank.activity.PayResultActivity"
    )

    /**
     * Lazily created map whose values onFirstResume resets to true for every key it holds.
     */
    private val shownActivities by lazy { mutableMapOf<String, Boolean>() }

    /**
     * Registered in initCore; besides the splash and density work, its currentActivity is the
     * target for the test-channel error dialogs.
     */
    @JvmField
    val lifecycleCallbacks = object : ActivityLifecycleTracker() {

        // Decides whether returning to the app should reopen the splash, then always re-arms
        // bgSplashEnabled.
        override fun onFirstResume(activity: Activity) {
            val application = this@AhzyApplication
            // Reads the preferences file named after the package, where the agreement flag is
            // stored under KEY_AGREEMENT_GRANTED.
            val prefs = application.getSharedPreferences(
                application.packageName,
                Context.MODE_PRIVATE
            )
            // All three must hold: the user agreed, the bg_splash_ad operation is allowed, and no
            // caller has turned the splash off for this return.
            if (prefs.getBoolean(KEY_AGREEMENT_GRANTED, false)
                && AdAuditGuard.isOperationAllowed("bg_splash_ad")
                && application.bgSplashEnabled
            ) {
                // Time since the last onActivityStopped; backgroundTimeMillis starts at 0, so
                // before any stop the elapsed value is the full current epoch time.
                val elapsed = System.currentTimeMillis() - application.backgroundTimeMillis
                // numValue is in seconds; with no bg_splash_ad entry the threshold is 0, so any
                // positive absence qualifies. Example: numValue 30 gives 30000 ms, so 45 s away
                // reopens the splash and 20 s away does not.
                val threshold = AdAuditGuard.adOptionInfo?.adOpList
                    ?.firstOrNull { it.operation == "bg_splash_ad" }?.numValue ?: 0
                if (elapsed > threshold * 1000) {
                    val currentClassName = currentActivity?.javaClass?.name
                    val splashClass = splashActivityClass()
                    val resumedClassName = activity.javaClass.name
                    // Skips when the splash is already current, so it is not stacked on itself,
                    // and when the resumed Activity is in noSplashActivities.
                    if (currentClassName != splashClass.name
                        && !noSplashActivities.contains(resumedClassName)
                    ) {
                        // 热启动：重新打开开屏页
                        val activityContext = ActivityContext(activity)
                        // The hot-launch flag lets the splash tell a return from background apart
                        // from a cold start.
                        activityContext.put(KEY_HOT_LAUNCH, true)
                        activityContext.startActivity(splashClass, null)
                        // Replaces the default transition with the scale_in animation and no exit
                        // animation for the covered Activity.
                        activity.overridePendingTransition(R.anim.scale_in, 0)
                    }
                }
            }

            // prepareForPermissionRequest keeps the splash away for this return only.
            application.bgSplashEnabled = true

            // Copies the keys first so values can be written while iterating.
            shownActivities.keys.toList().forEach { k ->
                shownActivities[k] = true
            }
        }

        // Handles one-time post-consent setup and the AutoSize density repair.
        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)

            // resumeOnce is never reset, so afterAgreePolicy is triggered from here at most once
            // per process, and not at all when the first resumed Activity is the splash.
            if (!resumeOnce) {
                resumeOnce = true
                if (activity::class.java != splashActivityClass()) {
                    afterAgreePolicy {}
                }
            }

            // Only repairs density when an excluded Activity was stopped earlier and the resumed
            // one is itself not excluded.
            if (!AutoSizeConfig.getInstance().externalAdaptManager.isCancelAdapt(activity::class.java) && needsDensityAdapt) {
                needsDensityAdapt = false
                // Mirrors AutoSize's priority: an Activity's own CustomAdapt first, then
                // registered external info, then the global design size.
                when (activity) {
                    is CustomAdapt -> {
                        AutoSize.autoConvertDensityOfCustomAdapt(activity, activity)
                    }

                    else -> {
                        val adaptInfo =
                            AutoSizeConfig.getInstance().externalAdaptManager.getExternalAdaptInfoOfActivity(
                                activity::class.java
                            )
                        if (adaptInfo != null) {
                            AutoSize.autoConvertDensityOfExternalAdaptInfo(
                                activity,
                                adaptInfo
                            )
                        } else {
                            AutoSize.autoConvertDensityOfGlobal(activity)
                        }
                    }
                }
            }
        }

        // Runs for every stopped Activity, so the value is refreshed on each stop, not only when
        // leaving the app.
        override fun onActivityStopped(activity: Activity) {
            // The last stop before the app goes to the background is the time onFirstResume measures.
            backgroundTimeMillis = System.currentTimeMillis()
            // Excluded screens such as the ad SDK stubs may leave the density unadapted, so the
            // flag asks onActivityResumed to convert it again.
            if (AutoSizeConfig.getInstance()
                    .externalAdaptManager.isCancelAdapt(activity::class.java)
            ) {
                needsDensityAdapt = true
            }
        }
    }

    /**
     * Counts splash, interstitial and reward shows across launches and reports store and LTV
     * events.
     */
    private fun recordAdShow(adInfo: ATAdInfo?) {
        // SpUtils.getInt is given 0 as the default, so the first show stores 1.
        val count = SpUtils.getInt(this, 0, "sp_ad_show_count") + 1
        SpUtils.put(this, "sp_ad_show_count", count)
        // Each AD_UP op whose opValue is reached starts an upload; with opValue 3, shows 1 and 2
        // launch nothing and show 3 and every later show each launch storeAdUpUpload.
        AhzyCommonManager.getStoreAdvertisingEventOps("AD_UP")?.forEach { op ->
            if (count >= op.opValue) {
                GlobalScope.launch { storeAdUpUpload(op) }
            }
        }
        // LTV is only reported when the SDK passed ad info.
        if (adInfo != null) {
            GlobalScope.launch { storeAdvertisingAddUserAdLtv(adInfo) }
        }
    }

    /**
     * Adds the uninstall shortcut only when the app has no dynamic shortcuts, so it runs once and
     * later calls leave existing shortcuts untouched.
     */
    private fun addUninstallShortcut() {
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        if (shortcutManager != null && shortcutManager.dynamicShortcuts.isEmpty()) {
            val shortcuts = ArrayList<ShortcutInfo>()
            // The label comes from the shortcut_uninstall operation text, falling back to the
            // built-in default when it is absent.
            val label = AdAuditGuard.getOperationText("shortcut_uninstall") ?: "删除"
            val shortcutInfo = ShortcutInfo.Builder(this, "ahzy_shortcuts")
                .setShortLabel(label)
                .setLongLabel(label)
                .setIcon(Icon.createWithResource(this, R.drawable.ahzy_shortcut_uninstall))
                .setIntents(
                    arrayOf(
                        Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, AhzyShortcutUninstallActivity::class.java)
                    )
                )
                .build()
            shortcuts.add(shortcutInfo)
            // Assigning replaces the dynamic shortcut list with this single entry.
            shortcutManager.dynamicShortcuts = shortcuts
        }
    }

    /**
     * Called on the main thread at the end of afterAgreePolicy; restricted devices return before
     * any ad SDK is touched.
     */
    open fun initAds(umengChannel: String) {
        if (AdAuditGuard.isRestrictedDevice()) return

        val topOn = TopOnAccount.ERMA
        // Fails fast when either TopOn credential is empty, because ATSDK.init cannot work without
        // them.
        if (topOn.topOnKey.isEmpty() || TOPON_APP_ID.isEmpty()) throw IllegalArgumentException("TopOn appKey or appId is empty")

        // Network-specific controllers and configs are set before ATSDK.init so the adapters pick
        // them up when TopOn initializes them.
        TTATInitManager.getInstance().setTtCustomController(LocationDeniedController())
        BaiduATInitManager.getInstance().setBDAdConfigBuilder(
            BDAdConfig.Builder()
                .putExtraParam("pk_change_rc", "false")
                .putExtraParam("mi_market_rc", "false")
        )
        GlobalSetting.setConvOptimizeInfo(hashMapOf("hieib" to false))
        KSATInitManager.getInstance().setKSATCustomController(KsControllerProvider())
        val topOnKey = topOn.topOnKey
        ATSDK.init(this, TOPON_APP_ID, topOnKey)

        //设置渠道信息
        GlobalCallBackHolder.channel = null
        // The umeng channel doubles as the TopOn channel.
        ATSDK.setChannel(umengChannel)
        GlobalCallBackHolder.channel?.run {
            ATSDK.setSubChannel(this)
        }
        // One global callback for all ad types: each event is logged and passed on to
        // trackAdEvent.
        GlobalCallBackHolder.callBack = object : TopOnGlobalCallBack {
            override fun onAdLoaded(adType: AdType, adInfo: ATAdInfo?) {
                AppLogger.i("adLoad, adType: $adType, adInfo: $adInfo")
                AhzyCommonManager.trackAdEvent(adType, AdEvent.Load)
            }

            override fun onAdShow(adType: AdType, adInfo: ATAdInfo?) {
                AppLogger.i("adShow, adType: $adType, adInfo: $adInfo")
                // Only splash and interstitial shows are counted here; reward shows are counted in
                // onAdVideoStart.
                if (adType in arrayOf(AdType.SPLASH, AdType.INTERSTITIAL)) recordAdShow(adInfo)
                // Reward LTV is skipped here and reported at video start; every other type with ad
                // info reports LTV on show.
                when (adType) {
                    AdType.REWARD -> {} // 交给 onAdVideoStart 记录
                    else -> adInfo?.let { GlobalScope.launch { showLtv(it, adType) } }
                }
                AhzyCommonManager.trackAdEvent(adType, AdEvent.Show)
            }

            override fun onAdClicked(adType: AdType, adInfo: ATAdInfo?) {
                AppLogger.i("adClick, adType: $adType, adInfo: $adInfo")
                AhzyCommonManager.trackAdEvent(adType, AdEvent.Click)
            }

            // For reward ads the video start is treated as the show: it counts the show, reports
            // LTV and tracks Show before tracking PlayStart, which is tracked for every type.
            override fun onAdVideoStart(adType: AdType, adInfo: ATAdInfo?) {
                AppLogger.i("adVideoStart, adType: $adType, adInfo: $adInfo")
                if (adType == AdType.REWARD) {
                    recordAdShow(adInfo)
                    adInfo?.let { GlobalScope.launch { showLtv(it, adType) } }
                    AhzyCommonManager.trackAdEvent(adType, AdEvent.Show)
                }
                AhzyCommonManager.trackAdEvent(adType, AdEvent.PlayStart)
            }

            override fun onAdVideoEnd(adType: AdType, adInfo: ATAdInfo?, isPlayOver: Boolean) {
                AppLogger.i("adVideoEnd, adType: $adType, adInfo: $adInfo, isPlayOver: $isPlayOver")
                AhzyCommonManager.trackAdEvent(adType, AdEvent.PlayEnd)
            }

            override fun onAdVideoError(adType: AdType, adError: AdError?) {
                AppLogger.i("adError, adType: $adType, adError: $adError")
                // The error dialog appears only on the test channel and only when the current
                // Activity is a FragmentActivity; otherwise the error is just logged.
                if (AhzyCommonManager.getUmengChannel(this@AhzyApplication) == "test") {
                    (lifecycleCallbacks.currentActivity as? FragmentActivity)?.let {
                        DialogBuilder.build(AdErrorDialogLambda(adType, adError)).show(it)
                    }
                }
            }

            override fun onAdClosed(adType: AdType, adInfo: ATAdInfo?) {
                AppLogger.i("adClose, adType: $adType, adInfo: $adInfo")
            }

            override fun onAdStatusChanged(adInfo: ATAdInfo?) {
                AppLogger.i("adReward, adInfo: $adInfo")
            }
        }
    }

    /**
     * Opens audit ad material by its type: "0" loads materialConf as a web page, "1" treats it as
     * an app store target, and any other type or an empty conf does nothing.
     */
    fun openAuditAdMaterial(context: FragmentActivity, auditAdMaterial: AuditAdMaterial) {
        val materialConf = auditAdMaterial.materialConf
        if (!materialConf.isNullOrEmpty()) {
            if (auditAdMaterial.materialConfType == "0") {
                WebPageFragment.start(context, materialConf)
            } else if (auditAdMaterial.materialConfType == "1") {
                DownloadUtil.gotoAppStore(context, true, null, materialConf)
            }
        }
    }

    /**
     * Post-consent setup; adOptionLoadedCallback runs on the main thread after initAds, even when
     * the config requests failed.
     */
    @CallSuper
    open fun afterAgreePolicy(adOptionLoadedCallback: suspend () -> Unit) {
        // The signature is computed before any network work that runs after it.
        setAppSignature(StoreType.ERMA)

        val authTokenInfo = UserStorage.getAuthTokenInfo(this)
        // A stored token goes straight into the shared Authorization header; without one, an
        // automatic login is started instead.
        if (authTokenInfo != null) {
            CommonHeaders.headers.put("Authorization", authTokenInfo.finalToken())
        } else {
            AhzyCommonManager.autoLogin(this)
        }

        // 统计初始化
        val statisticsUploader = AhzyStatisticsUploader(this)
        // The debug logger is only attached on the test channel; elsewhere the statistics config
        // gets a null exception handler.
        val statisticsLogger =
            if (AhzyCommonManager.getUmengChannel(this) == "test") StatisticsDebugLogger(this) else null
        val statisticsConfig = StatisticsConfig(exceptionHandler = statisticsLogger, statisticsHelper = statisticsUploader)
        // StatisticsManager's context and config are set before the crash handler, which takes the
        // same config.
        StatisticsManager.mContext = this
        StatisticsManager.mStatisticsConfig = statisticsConfig
        if (statisticsConfig.isNeedCloseActivityWhenCrash) {
            registerActivityLifecycleCallbacks(StatisticsActivityLifecycleCallbacks())
        }
        // The crash handler keeps the previous default handler before replacing it, so the earlier
        // handler can still be reached.
        val crashHandler = CrashHandler(this)
        crashHandler.crashListener = CrashExceptionHandler(statisticsConfig)
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)

        GlobalScope.launch { autoLogin() }

        UMConfigure.setLogEnabled(false)
        // Umeng crash logging is configured only on the test channel, and before UMConfigure.init.
        if (AhzyCommonManager.getUmengChannel(this) == "test") {
            UMCrash.initConfig(
                bundleOf(
                    "enableJavaLog" to false,
                    "enableNativeLog" to false,
                    "enableANRLog" to false
                )
            )
        }
        UMConfigure.init(this, 1, "")

        val umengChannel = AhzyCommonManager.getUmengChannel(this)
        // Fetches all config in the background, then does the steps that depend on it in a fixed
        // order.
        GlobalScope.launch {
            try {
                // A cache state of -1 skips the ad option refresh; otherwise it is launched
                // without being awaited.
                if (AdAuditGuard.getAdOptionCacheState() != -1) {
                    launch { refreshAdOption() }
                }
                // 等待所有请求完成; in their own scope, so a failed request reaches the catch
                // below and leaves this launch running.
                coroutineScope {
                    // Five requests run in parallel; awaitAll fails with the first error, which
                    // cancels the remaining ones.
                    awaitAll(
                        async { fetchAdOptionInfoLambda(this@AhzyApplication, umengChannel) },
                        async { requestAuditAd() },
                        async { requestStoreEventOp() },
                        async { requestUserInfo(this@AhzyApplication) },
                        async { requestAppConfig(this@AhzyApplication) }
                    )
                }
            } catch (e: Exception) {
                // Only the message is logged, and execution continues with possibly stale or
                // missing config.
                ErrorLogUtils.logError(AppLogger, "afterAgreePolicy error:  " + e.message)
            }

            // These checks run after the fetch so they see the freshly loaded operation list.
            if (AdAuditGuard.isOperationAllowed("upload_log")) {
                StatisticsManager.uploadLog()
            }

            // 7.1及以上 添加快捷方式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && AdAuditGuard.isOperationAllowed("shortcut_uninstall")) {
                // The three sub-switches are stored as JSON under shortcutUninstallSwitcher before
                // the shortcut is added.
                val switcher = ShortcutUninstallSwitcher(
                    AdAuditGuard.isOperationAllowed("shortcut_uninstall_splash_ad"),
                    AdAuditGuard.isOperationAllowed("shortcut_uninstall_inter_ad"),
                    AdAuditGuard.isOperationAllowed("shortcut_uninstall_native_ad")
                )
                val switcherJson = KoinJavaComponent.get<Moshi>(Moshi::class.java)
                    .adapter(ShortcutUninstallSwitcher::class.java).toJson(switcher)
                SpUtils.put(this@AhzyApplication, "shortcutUninstallSwitcher", switcherJson)
                addUninstallShortcut()
            }

            // Ad init and the callback need the main thread, and come last so they use the fetched
            // options.
            withContext(Dispatchers.Main) {
                initAds(umengChannel)
                adOptionLoadedCallback()
            }
        }
    }

    /**
     * Builds the lowercase hex SHA-1 of the first signing certificate and passes it with the store
     * type's ordinal to o.d.
     */
    private fun setAppSignature(channel: StoreType) {
        var appSignature: String? = null
        try {
            // 通过包管理器获得指定包名包含签名的包信息
            val packageInfo =
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            // Only the first signature is used.
            val cert = signatures[0].toByteArray()
            // 将Certificate按SHA1算法生成SHA1指纹的byte[]
            val md = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(cert)
            // 将SHA1指纹的byte[]转换成字符串形式
            val hexString = StringBuilder()
            for (b in publicKey) {
                // Masking with 0xFF turns a negative byte into 0..255; byte -1 becomes "ff", and
                // byte 10 becomes "a", padded to "0a" below, so a 20-byte digest yields 40
                // characters.
                val appendString = Integer.toHexString(0xFF and b.toInt())
                    .lowercase(Locale.US)
                if (appendString.length == 1) hexString.append("0")
                hexString.append(appendString)
            }
            appSignature = hexString.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // When the package lookup or the algorithm fails, appSignature stays null and nothing is
        // passed on.
        if (!appSignature.isNullOrEmpty()) {
            o.d(appSignature, channel.ordinal)
        }
    }

    /**
     * Pre-consent setup called from onCreate; it throws when required keys are empty.
     */
    @CallSuper
    open fun initCore() {
        if (AHZY_APP_KEY.isEmpty()) throw IllegalArgumentException("AHZY_APP_KEY is empty")

        val umengChannel = AhzyCommonManager.getUmengChannel(this)

        // 拉取隐私政策与用户协议链接
        GlobalScope.launch {
            // Koin is already running because onCreate starts it before calling initCore.
            val moshi: Moshi by this@AhzyApplication.inject()
            val linkJson = SpUtils.getString(this@AhzyApplication, "sp_privacy_policy_link", null)
            val cachedLink = if (linkJson != null) moshi.adapter(PrivacyPolicyLink::class.java).fromJson(linkJson) else null
            // Cached links are applied first, so policy URLs are set even if the request below
            // fails.
            if (cachedLink != null) {
                PolicyUrls.privacyPolicyUrl = cachedLink.privacyPolicy
                PolicyUrls.userAgreementUrl = cachedLink.userAgreement
                cachedLink.childrenPrivacyPolicy
            }

            // The address is built from PolicyUrls' scheme, host and port plus a fixed path.
            val url = PolicyUrls.scheme + "://" + PolicyUrls.host + ":" + PolicyUrls.port +
                    "/product-config/app/ad_op/agreement/link"
            val request = SimpleHttpRequest(url, SimpleRequestMethod.Get, false)
            request.addHeader("appId", AHZY_APP_KEY)
            request.addHeader("channel", umengChannel)
            request.addHeader("versionCode", (this@AhzyApplication as MyApplication).versionCode.toString())
            // addParam takes the value first and the key second.
            request.addParam(AHZY_APP_KEY, "packetSha")
            request.addParam((this@AhzyApplication as MyApplication).versionCode, "versionNum")
            request.addParam(umengChannel, "channel")
            val requestMoshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value

            // Any failure, including a null body or a null parse result, lands in onFailure and
            // leaves the cached links in place.
            runCatching {
                val method = request.method
                val headers = request.headers
                val params = request.params
                val requestUrl = request.url
                // The request was created as Get, so the get branch is the one taken here.
                val response = if (method == SimpleRequestMethod.Get) {
                    KoinJavaComponent.inject<SimpleHttpService>(SimpleHttpService::class.java).value
                        .get(requestUrl, params.mapValues { it.value.toString() }, headers)
                } else if (!request.isJson) {
                    KoinJavaComponent.inject<SimpleHttpService>(SimpleHttpService::class.java).value
                        .postForm(requestUrl, params.mapValues { it.value.toString() }, headers)
                } else {
                    val service = KoinJavaComponent.inject<SimpleHttpService>(SimpleHttpService::class.java).value
                    val json = requestMoshi.adapter<Map<String, Any>>(StringObjectMapConverter().type)
                        .toJson(params)
                    val body = json.toRequestBody("application/json".toMediaTypeOrNull())
                    service.postBody(requestUrl, body, headers)
                }
                val code = response.code()
                val message = response.message()
                // use closes the response body after reading, and a missing body becomes a
                // Throwable.
                val responseText = response.body().use { body ->
                    body?.string()
                        ?: throw Throwable("httpCode: $code, httpMessage: $message, response body is null")
                }
                requestMoshi.adapter(PrivacyPolicyLinkResp::class.java).fromJson(responseText)!!
            }.onSuccess { resp ->
                val data = resp.data
                // A response without data keeps the cached links; otherwise the data is cached and
                // replaces the current URLs.
                if (data != null) {
                    val linkMoshi: Moshi by this@AhzyApplication.inject()
                    val dataJson = linkMoshi.adapter(PrivacyPolicyLink::class.java).toJson(data)
                    SpUtils.put(this@AhzyApplication, "sp_privacy_policy_link", dataJson)
                    PolicyUrls.privacyPolicyUrl = data.privacyPolicy
                    PolicyUrls.userAgreementUrl = data.userAgreement
                    data.childrenPrivacyPolicy
                }
            }.onFailure {
                AppLogger.e(it, "getPrivacyPolicyLink error")
            }
        }

        // Registered here so the tracker sees every Activity, including the first, before
        // afterAgreePolicy is triggered from its first resume.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)

        // 非主进程使用独立的 WebView 数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Since Android P, processes of one app may not share a WebView data directory, so
            // each non-main process uses its own name as the suffix.
            val processName = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // A failed lookup gives null metadata, which then fails the UMENG_APPKEY check below.
        val metaData = try {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        val umengAppKey = metaData?.getString("UMENG_APPKEY") ?: ""
        if (umengAppKey.isEmpty()) throw IllegalArgumentException("UMENG_APPKEY is empty")

        // Umeng is only pre-initialized here; UMConfigure.init runs in afterAgreePolicy after
        // consent.
        UMConfigure.preInit(this, umengAppKey, umengChannel)

        // 排除不做 AutoSize 适配的 Activity
        AutoSizeConfig.getInstance()
            .externalAdaptManager
            .addCancelAdaptOfActivity(Stub_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Activity_T::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity::class.java)
            .addCancelAdaptOfActivity(AppPrivacyPolicyActivity::class.java)
            .addCancelAdaptOfActivity(AppDetailInfoActivity::class.java)
            .addCancelAdaptOfActivity(TTDelegateActivity::class.java)
            .addCancelAdaptOfActivity(JumpKllkActivity::class.java)
            .addCancelAdaptOfActivity(DownloadTaskDeleteActivity::class.java)
            .addCancelAdaptOfActivity(JumpUnknownSourceActivity::class.java)
            .addCancelAdaptOfActivity(splashActivityClass())
            .addCancelAdaptOfActivity(splashActivityClass())
    }

    /**
     * Final so the order cannot change: Koin must start before anything injects, and EventBus
     * registration precedes initCore.
     */
    final override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@AhzyApplication)
            modules(AppModules.commonModule, AppModules.netModule, com.njjlg.free.di.AppModules.dataModule, com.njjlg.free.di.AppModules.viewModelModule)
        }
        EventBus.getDefault().register(this)
        initCore()
    }

    /**
     * Delivered on the main thread for events posted anywhere, since the Application registers
     * itself in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showResponseException(responseExceptionEvent: ResponseExceptionEvent) {
        // Outside the test channel the event is ignored.
        if (AhzyCommonManager.getUmengChannel(this) != "test") return
        (lifecycleCallbacks.currentActivity as? FragmentActivity)?.let {
            DialogBuilder.build(ResponseExceptionDialogBinder(responseExceptionEvent)).show(it)
        }
    }

    /** 开屏页 Activity */
    abstract fun splashActivityClass(): Class<out Activity>

    companion object {
        // Extra put on the splash ActivityContext on a hot launch.
        const val KEY_HOT_LAUNCH = "hot_launch"
        // Preference key for the agreement flag, read from the file named after the package.
        const val KEY_AGREEMENT_GRANTED = "sp_is_agreement"

        private const val AHZY_APP_KEY = "YOUR_AHZY_APP_KEY"
        private const val TOPON_APP_ID = "YOUR_TOPON_APP_ID"
    }
}
