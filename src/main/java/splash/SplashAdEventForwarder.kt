/*
 * Relays splash ad events from the ad SDK to the screen's optional callback and to the global
 * TopOn callback, and also drives the loader. A load may show the ad, most load outcomes call
 * loader.reloadAd, and a dismissal clears the ad container.
 */
package splash

import topon.GlobalCallBackHolder
import androidx.lifecycle.Lifecycle
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import logging.AppLogger

/**
 * @Desc: 广告事件监听转发
 * @Ps: 无
 */
class SplashAdEventForwarder(val loader: SplashAdLoader, val callBack: SplashAdCallback?) : ATSplashAdListener {

    override fun onAdLoaded(timeout: Boolean) {
        AppLogger.i("onAdLoaded, isTimeout: $timeout")
        // A timed-out load neither shows the ad nor notifies the callback, and it also skips
        // reloadAd.
        if (timeout) return
        // Showing is only attempted while the lifecycle owner is at least RESUMED; otherwise the
        // callback gets onAdDismiss with null arguments instead of onAdLoaded.
        val isResumed = loader.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        if (isResumed) {
            // reloadAd clears autoShow, so an ad fetched by that reload is not shown here.
            if (loader.splashAd.isAdReady && loader.autoShow) {
                val skipInfo = loader.skipInfo
                if (skipInfo != null) {
                    loader.splashAd.show(loader.activity, loader.adContainer, skipInfo)
                } else {
                    loader.splashAd.show(loader.activity, loader.adContainer)
                }
            }
            callBack?.onAdLoaded(false)
        } else {
            callBack?.onAdDismiss(null, null)
        }
        // This runs for both resumed and non-resumed loads, but it only starts a load when
        // adLoadPending was set.
        loader.reloadAd()
    }

    override fun onNoAdError(adError: AdError?) {
        AppLogger.i("onNoAdError, p0: ${adError?.fullErrorInfo}")
        loader.reloadAd()
        callBack?.onNoAdError(adError)
        GlobalCallBackHolder.callBack?.onAdVideoError(TopOnGlobalCallBack.AdType.SPLASH, adError)
    }

    override fun onAdClick(atAdInfo: ATAdInfo?) {
        AppLogger.i("onAdClick, p0: $atAdInfo")
        callBack?.onAdClick(atAdInfo)
        GlobalCallBackHolder.callBack?.onAdClicked(TopOnGlobalCallBack.AdType.SPLASH, atAdInfo)
    }

    override fun onAdShow(atAdInfo: ATAdInfo?) {
        AppLogger.i("onAdShow, p0: $atAdInfo")
        callBack?.onAdShow(atAdInfo)
        GlobalCallBackHolder.callBack?.onAdShow(TopOnGlobalCallBack.AdType.SPLASH, atAdInfo)
    }

    override fun onAdDismiss(atAdInfo: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
        AppLogger.i("onAdDismiss, p0: $atAdInfo, p1: $splashAdExtraInfo")
        // The ad views are removed before any callback runs.
        loader.adContainer?.removeAllViews()
        callBack?.onAdDismiss(atAdInfo, splashAdExtraInfo)
        GlobalCallBackHolder.callBack?.onAdClosed(TopOnGlobalCallBack.AdType.SPLASH, atAdInfo)
    }

    override fun onAdLoadTimeout() {
        AppLogger.i("onAdLoadTimeout")
        callBack?.onAdLoadTimeout()
    }
}
