package com.welsalia.topon.module.interstitial

import androidx.lifecycle.Lifecycle
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import topon.GlobalCallBackHolder
import logging.AppLogger

class InterstitialAutoLoadListener : ATInterstitialAutoLoadListener {
    override fun onInterstitialAutoLoadFail(p0: String?, p1: AdError?) {
        AppLogger.log("onInterstitialAutoLoadFail, p0: $p0, p1: ${p1?.fullErrorInfo}")
        GlobalCallBackHolder.callBack?.onAdVideoError(TopOnGlobalCallBack.AdType.INTERSTITIAL, p1)
    }

    override fun onInterstitialAutoLoaded(p0: String?) {
        AppLogger.log("onInterstitialAutoLoaded, p0: $p0")

        // Only waits for this placement whose activity is resumed are shown, and a shown wait is
        // removed, so the reload after its close does not show it again. Waits for activities
        // that are not resumed are left for a later load.
        InterstitialAutoHelper.pendingWaits.filter {
            it.placementId == p0 && it.activity.lifecycle.currentState == Lifecycle.State.RESUMED
        }.forEach {
            InterstitialAutoHelper.pendingWaits.remove(it)
            ATInterstitialAutoAd.show(it.activity, it.placementId, InterstitialAutoHelper.CallbackEventListener(it.atInterstitialAutoEventListener))
        }
        // This runs after the pending shows. The placement's top ad info may be null.
        GlobalCallBackHolder.callBack?.onAdLoaded(
            TopOnGlobalCallBack.AdType.INTERSTITIAL,
            ATInterstitialAutoAd.checkAdStatus(p0)?.aTTopAdInfo
        )
    }
}
