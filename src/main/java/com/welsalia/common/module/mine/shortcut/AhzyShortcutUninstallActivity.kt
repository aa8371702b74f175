/*
 * Shows a confirmation screen for uninstalling the app, with its icon and name, a confirm button
 * that opens the system uninstall and a cancel button that goes back. Each ad needs both a
 * position id from the application's shortcutUninstallConfig and a true flag in a switcher JSON
 * read from preferences. adStep orders the ads: a splash activity may run first, then onResume
 * shows at most one interstitial. The income tag set during init is cleared in onDestroy.
 */
package com.welsalia.common.module.mine.shortcut

import android.content.pm.PackageManager
import android.os.Bundle
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.util.ActivityContext
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.common.data.bean.TrackEventReq
import com.welsalia.common.databinding.AhzyActivityShortcutUninstallBinding
import com.welsalia.topon.module.interstitial.InterstitialAutoHelper
import com.welsalia.topon.module.nativee.NativeAdHelper
import com.squareup.moshi.Moshi
import display.StatusBarHelper
import image.ImageLoader
import preference.PreferenceUtils

class AhzyShortcutUninstallActivity : BaseActivity<AhzyActivityShortcutUninstallBinding>() {

    /** 流程步骤：0=等待闪屏返回, 1=可展示插屏, 2=已展示插屏 */
    var adStep = 0

    /**
     * Null when the preference is absent or empty. Every ad check compares its flag to true, so a
     * null switcher disables all ads.
     */
    val shortcutSwitch: ShortcutUninstallSwitcher? by lazy {
        val json = PreferenceUtils.getString(this, "shortcutUninstallSwitcher", null) ?: return@lazy null
        if (json.isEmpty()) return@lazy null
        val adapter = org.koin.java.KoinJavaComponent.get<Moshi>(Moshi::class.java)
            .adapter<ShortcutUninstallSwitcher>(ShortcutUninstallSwitcher::class.java)
        adapter.fromJson(json)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this)
        AhzyCommonManager.reportTrackEvent("uninstall", TrackEventReq())

        ImageLoader.loadImage(mViewBinding.icon, applicationInfo.icon)
        // If the label lookup throws, the name is left empty.
        mViewBinding.appName.text = try {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).loadLabel(packageManager).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        mViewBinding.confirm.setOnClickListener(ShortcutClickListener(this, UNINSTALL_FLAG))
        mViewBinding.cancel.setOnClickListener(ShortcutActionListener(this, UNINSTALL_FLAG))

        StoreAdvertisingAdIncome.setCurrentTag("shortcut_uninstall")

        val config = (application as IAhzyParamsProvider).shortcutUninstallConfig
        // With no splash to wait for, step 1 lets the first onResume show the interstitial.
        if (config.splashAdPositionId.isNullOrEmpty() || shortcutSwitch?.splashAd != true) {
            adStep = 1
        } else {
            ActivityContext(this).startActivity<AhzyShortcutSplashActivity>()
        }
        // The native ad loads independently of adStep.
        if (!config.nativeAdPositionId.isNullOrEmpty() && shortcutSwitch?.nativeAd == true) {
            NativeAdHelper(this, this).loadAd(
                config.nativeAdPositionId!!,
                mViewBinding.nativeAdView
            )
        }
    }

    override fun onDestroy() {
        StoreAdvertisingAdIncome.clearCurrentTag()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On step 0, the first resume only advances to 1, and a later resume at step 1 shows the
        // interstitial. Step 2 matches no branch, so further resumes do nothing.
        when (adStep) {
            0 -> adStep = 1
            1 -> {
                val config = (application as IAhzyParamsProvider).shortcutUninstallConfig
                if (!config.interAdPositionId.isNullOrEmpty() && shortcutSwitch?.interAd == true) {
                    // Set before showing, so that returning from the interstitial cannot show it
                    // again.
                    adStep = 2
                    InterstitialAutoHelper.show(this, config.interAdPositionId!!)
                }
            }
        }
    }

    companion object {
        const val UNINSTALL_FLAG = 0
    }
}
