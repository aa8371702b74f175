package com.welsalia.djfire

import android.app.Activity
import com.welsalia.common.AhzyApplication
import com.welsalia.common.module.mine.shortcut.ShortcutUninstallConfig
import com.welsalia.djfire.module.splash.SplashActivity

class MyApplication : AhzyApplication() {

    override val appId: String
        get() = packageName

    override val versionCode: Int
        get() = packageManager.getPackageInfo(packageName, 0).versionCode

    /** The TopOn placements of the uninstall-shortcut screen's splash, interstitial and native ads. */
    override val shortcutUninstallConfig = ShortcutUninstallConfig(
        splashAdPositionId = "shortcut_uninstall_splash",
        interAdPositionId = "shortcut_uninstall_inter",
        nativeAdPositionId = "shortcut_uninstall_native"
    )

    override fun prepareSplashState(): Class<out Activity> = SplashActivity::class.java
}
