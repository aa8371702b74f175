/*
 * Shows a splash ad above the shortcut uninstall screen, using a custom round skip button. The ad
 * position comes from the application's shortcut uninstall config. The button and the skip info
 * are built lazily. The skip info passes the button to AhzyShortcutSplashListener, which attaches
 * it to splashAdContainer and updates its countdown. Closing the ad finishes this activity and
 * returns to the screen that started it.
 */
package com.welsalia.common.module.mine.shortcut

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.R
import com.welsalia.topon.module.splash.TopOnSplashAdActivity
import com.anythink.splashad.api.ATSplashSkipInfo
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import display.DeviceUtils

class AhzyShortcutSplashActivity : TopOnSplashAdActivity() {

    /**
     * All sizes scale from a 10dp unit. At 3 px per dp, the button is 180 by 96 px with a 120 px
     * top margin. FrameLayout params with END gravity are used only when the container is a
     * FrameLayout; otherwise plain margins apply. The container is looked up on first access, so
     * the layout must already be set by then.
     */
    val skipButton: QMUIRoundButton by lazy {
        QMUIRoundButton(this).apply {
            val padding = DeviceUtils.dpToPx(this@AhzyShortcutSplashActivity, 10)
            val margin = DeviceUtils.dpToPx(this@AhzyShortcutSplashActivity, 4)
            layoutParams = if (this@AhzyShortcutSplashActivity.findViewById<View>(R.id.splashAdContainer) is FrameLayout) {
                FrameLayout.LayoutParams(padding * 6, (padding * 3.2).toInt()).apply {
                    topMargin = margin * 10
                    leftMargin = padding
                    rightMargin = padding
                    gravity = Gravity.END
                }
            } else {
                ViewGroup.MarginLayoutParams(padding * 6, (padding * 3.2).toInt()).apply {
                    topMargin = margin * 10
                    leftMargin = padding
                    rightMargin = padding
                }
            }
            gravity = Gravity.CENTER
            setBgData(ColorStateList.valueOf(Color.parseColor("#30000000")))
            (background as QMUIRoundButtonDrawable).setIsRadiusAdjustBounds(true)
            textSize = 10f
            setTextColor(Color.WHITE)
            // This placeholder count stays until the first onAdTick replaces it with the remaining
            // seconds.
            text = "跳过 5"
        }
    }

    val skipInfo: ATSplashSkipInfo by lazy {
        ATSplashSkipInfo(skipButton, AhzyShortcutSplashListener(this))
    }

    override fun getSplashSkipInfo(): ATSplashSkipInfo = skipInfo

    override fun getAdTimeout(): Int = 10000

    override fun getSplashPositionId(): String {
        // A missing id becomes an empty string, but AhzyShortcutUninstallActivity starts this
        // screen only when the id is non-empty and the splash switch is on.
        return (application as IAhzyParamsProvider).shortcutUninstallConfig.splashAdPositionId ?: ""
    }

    override fun onSplashAdClosed() {
        // Finishing resumes AhzyShortcutUninstallActivity, whose onResume then advances adStep.
        finish()
    }
}
