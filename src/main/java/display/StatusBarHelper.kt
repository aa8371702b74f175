/*
 * Static wrappers over QMUIStatusBarHelper and window flags for the status and navigation bars.
 * setup applies a transparent status bar, then light mode.
 */
package display

import android.app.Activity
import android.view.WindowManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * 状态栏与导航栏（display./util./statusbar.StatusBarHelper 同一个）
 */
object StatusBarHelper {

    @JvmStatic
    fun setStatusBarTranslucent(activity: Activity) {
        QMUIStatusBarHelper.translucent(activity)
    }

    @JvmStatic
    fun setNavigationBarTranslucent(activity: Activity) {
        // This only adds the flag; nothing here clears it again.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    @JvmStatic
    fun setTransparent(activity: Activity?) {
        // A null activity is skipped here, whereas setLightMode and setDarkMode pass null straight
        // on to QMUI.
        activity?.let { QMUIStatusBarHelper.translucent(it) }
    }

    @JvmStatic
    fun setLightMode(activity: Activity?) {
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    @JvmStatic
    fun setDarkMode(activity: Activity?) {
        QMUIStatusBarHelper.setStatusBarDarkMode(activity)
    }

    /** A page without the app's top bar: content under a transparent status bar with dark icons. */
    @JvmStatic
    fun setup(activity: Activity) {
        setTransparent(activity)
        setLightMode(activity)
    }
}
