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

    override val shortcutUninstallConfig = ShortcutUninstallConfig()

    override fun prepareSplashState(): Class<out Activity> = SplashActivity::class.java
}
