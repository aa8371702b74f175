/*
 * Drives the splash activity's custom skip button from the ad's skip callbacks: it is attached to
 * the ad container when supported, relabelled with the remaining whole seconds on each tick and
 * hidden once no time remains.
 */
package com.welsalia.common.module

import android.view.View
import android.view.ViewGroup
import com.welsalia.common.R
import com.anythink.splashad.api.ATSplashSkipAdListener
import logging.AppLogger

class SplashSkipAdListener(private val activity: AhzySplashActivity) : ATSplashSkipAdListener {
    override fun isSupportCustomSkipView(isSupport: Boolean) {
        AppLogger.i("isSupportCustomSkipView, isSupport: $isSupport")
        if (isSupport) {
            // Skipped when already attached, since adding a view that already has a parent throws.
            if (activity.skipButton.value.parent == null) {
                val adContainer = activity.findViewById<ViewGroup>(R.id.splashAdContainer)
                adContainer.addView(activity.skipButton.value)
            }
        }
    }

    override fun onAdTick(length: Long, remainTime: Long) {
        AppLogger.i("onAdTick, duration: $length, remainder: $remainTime")
        if (remainTime > 0) {
            activity.skipButton.value.text = "跳过 ${(remainTime / 1000).toInt()}"
        } else {
            activity.skipButton.value.visibility = View.GONE
        }
    }
}
