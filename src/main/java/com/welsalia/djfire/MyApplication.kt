/*
 * Configures the app on the shared AhzyApplication base. It supplies the app id, version code,
 * splash screen and uninstall-shortcut ad placements. When the manifest marks the build as Store,
 * initCore installs the store-advertising plugin, and afterAgreePolicy later starts its replay.
 */
package com.welsalia.djfire

import android.app.Activity
import android.content.pm.PackageManager
import com.welsalia.advertising.AdvertisingPluginImpl
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.mine.shortcut.ShortcutUninstallConfig
import com.welsalia.common.plugin.IStoreAdvertisingPlugin
import com.welsalia.djfire.module.splash.SplashActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MyApplication : AhzyApplication() {

    /**
     * The app id is the package name.
     */
    override val appId: String
        get() = packageName

    /**
     * The version is read from the package info on each access, using the integer versionCode.
     */
    override val versionCode: Int
        get() = packageManager.getPackageInfo(packageName, 0).versionCode

    /** The TopOn placements of the uninstall-shortcut screen's splash, interstitial and native ads. */
    override val shortcutUninstallConfig = ShortcutUninstallConfig(
        splashAdPositionId = "shortcut_uninstall_splash",
        interAdPositionId = "shortcut_uninstall_inter",
        nativeAdPositionId = "shortcut_uninstall_native"
    )

    override fun splashActivityClass(): Class<out Activity> = SplashActivity::class.java

    /** A Store build (manifest AHZY_ADVERTISING_TYPE) sends its store-advertising uploads through the plugin. */
    override fun initCore() {
        super.initCore()
        // Missing meta-data or a missing key gives null, which never equals the Store name, so no
        // plugin is installed.
        val type = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString("AHZY_ADVERTISING_TYPE")
        if (type == IStoreAdvertisingPlugin.AdvertisingType.Store.name) {
            // init runs inside apply, so the plugin is set up before AhzyCommonManager can reach
            // it.
            AhzyCommonManager.storeAdvertisingPlugin = AdvertisingPluginImpl().apply { init(this@MyApplication, appId) }
        }
    }

    /** After the agreement the plugin replays the uploads kept from earlier failures. */
    override fun afterAgreePolicy(adOptionLoadedCallback: suspend () -> Unit) {
        super.afterAgreePolicy(adOptionLoadedCallback)
        // The replay runs on GlobalScope and is not awaited, so this method returns before the
        // uploads finish. When no plugin was installed, nothing is launched.
        AhzyCommonManager.storeAdvertisingPlugin?.let { GlobalScope.launch { it.loadAdvertising() } }
    }
}
