/*
 * Shows auto-loaded interstitial ads for an activity. If the placement is ready, the ad is shown
 * once the activity is resumed. If not, the request is queued in pendingWaits and the placement is
 * registered for auto-loading. InterstitialAutoLoadListener later shows matching waits once a load
 * completes. A timeout coroutine or the activity's destruction removes that activity's waits. Each
 * show goes through CallbackEventListener, which forwards every event to the caller's listener
 * first and then to the global callback.
 */
package com.welsalia.topon.module.interstitial

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welsalia.common.topon.AdLoadCallback
import com.welsalia.common.topon.InterstitialCallback
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import topon.GlobalCallBackHolder

object InterstitialAutoHelper {

    /**
     * A queued show request. As a data class, two requests with the same activity, placement and
     * listener are equal, so the set keeps only one of them.
     */
    data class InterstitialAdWaitInfo(val activity: FragmentActivity, val placementId: String, val atInterstitialAutoEventListener: ATInterstitialAutoEventListener?)

    // 等待自动加载完成后再展示的插屏请求
    val pendingWaits = mutableSetOf<InterstitialAdWaitInfo>()

    /**
     * pendingTimeoutMills applies only when the ad is not ready. After the delay, action runs only
     * if waits for this activity were still queued. For example, with 3000, an ad that has not
     * loaded within three seconds has its wait dropped and action invoked.
     */
    fun show(activity: FragmentActivity, placementId: String, pendingTimeoutMills: Long? = null, action: AdLoadCallback? = null, listener: InterstitialCallback? = null) {
        if (ATInterstitialAutoAd.isAdReady(placementId)) {
            activity.lifecycleScope.launch {
                // launchWhenResumed holds the show until the activity is RESUMED, so an ad
                // requested while paused appears when the activity returns.
                activity.lifecycleScope.launchWhenResumed {
                    ATInterstitialAutoAd.show(activity, placementId, CallbackEventListener(listener))
                }
            }
        } else {
            pendingWaits.add(InterstitialAdWaitInfo(activity, placementId, listener))
            // Registers the placement for auto-loading; InterstitialAutoLoadListener shows the wait
            // once the ad has loaded.
            ATInterstitialAutoAd.init(activity.applicationContext, arrayOf(placementId), InterstitialAutoLoadListener())
            pendingTimeoutMills?.let {
                activity.lifecycleScope.launch {
                    delay(it)
                    // A wait already shown was removed, so its action runs only on close.
                    if (pendingWaits.removeAll { waitInfo -> waitInfo.activity == activity }) action?.invoke()
                }
            }
            // Clearing the activity's waits on destroy stops the set from holding the activity and
            // keeps a later load from showing on it.
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    pendingWaits.removeAll { waitInfo -> waitInfo.activity == activity }
                }
            })
        }
    }

    class CallbackEventListener(val listener: ATInterstitialAutoEventListener?) : ATInterstitialAutoEventListener() {
        override fun onInterstitialAdClicked(p0: ATAdInfo?) {
            listener?.onInterstitialAdClicked(p0)
            GlobalCallBackHolder.callBack?.onAdClicked(TopOnGlobalCallBack.AdType.INTERSTITIAL, p0)
        }

        override fun onInterstitialAdClose(p0: ATAdInfo?) {
            listener?.onInterstitialAdClose(p0)
            GlobalCallBackHolder.callBack?.onAdClosed(TopOnGlobalCallBack.AdType.INTERSTITIAL, p0)
        }

        override fun onInterstitialAdShow(p0: ATAdInfo?) {
            listener?.onInterstitialAdShow(p0)
            GlobalCallBackHolder.callBack?.onAdShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, p0)
        }

        override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {
            listener?.onInterstitialAdVideoEnd(p0)
            // Reports isUserPlayReward as true for every interstitial video end.
            GlobalCallBackHolder.callBack?.onAdVideoEnd(TopOnGlobalCallBack.AdType.INTERSTITIAL, p0, true)
        }

        override fun onInterstitialAdVideoError(p0: AdError?) {
            listener?.onInterstitialAdVideoError(p0)
            GlobalCallBackHolder.callBack?.onAdVideoError(TopOnGlobalCallBack.AdType.INTERSTITIAL, p0)
        }

        override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {
            listener?.onInterstitialAdVideoStart(p0)
            GlobalCallBackHolder.callBack?.onAdVideoStart(TopOnGlobalCallBack.AdType.INTERSTITIAL, p0)
        }
    }

}
