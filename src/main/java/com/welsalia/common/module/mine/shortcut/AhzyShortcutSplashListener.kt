/*
 * Drives the custom skip button of AhzyShortcutSplashActivity from the ad SDK's skip callbacks. It
 * attaches the button when custom skip views are supported and rewrites its countdown on each
 * tick.
 */
package com.welsalia.common.module.mine.shortcut

import android.view.View
import android.view.ViewGroup
import com.welsalia.common.R
import com.anythink.splashad.api.ATSplashSkipAdListener
import logging.AppLogger

class AhzyShortcutSplashListener(private val splashActivity: AhzyShortcutSplashActivity) : ATSplashSkipAdListener {

    override fun isSupportCustomSkipView(isSupport: Boolean) {
        AppLogger.log("isSupportCustomSkipView, isSupport: $isSupport")
        if (isSupport) {
            // This is the only place the button enters the layout, so without support it never
            // appears.
            splashActivity.findViewById<ViewGroup>(R.id.splashAdContainer).addView(splashActivity.skipButton)
        }
    }

    override fun onAdTick(duration: Long, remainder: Long) {
        AppLogger.log("onAdTick, duration: $duration, remainder: $remainder")
        with(splashActivity) {
            if (remainder > 0) {
                // Integer division truncates, so a remainder of 3500 shows 3.
                skipButton.text = "跳过 ${(remainder / 1000).toInt()}"
            } else {
                // Once no time remains, the button is removed from view.
                skipButton.visibility = View.GONE
            }
        }
    }
}
