/*
 * Keeps the requests that are waiting for a rewarded video and decides, for each show call,
 * whether to play at once or to wait. A ready placement is played through RewardAdResumeCoroutine.
 * Otherwise a wait is added to pendingRewardAds and auto-loading starts with a
 * RewardAdLoadListener, which shows and removes matching waits; an optional
 * RewardAdTimeoutCoroutine drops the activity's waits later. Every show is wrapped in
 * RewardVideoListener, which passes each event to the caller's listener and then to the global
 * callback.
 */
package com.welsalia.topon.module.reward

import topon.GlobalCallBackHolder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welsalia.djfire.module.drama.DramaAdCallback
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import kotlinx.coroutines.launch

object RewardAdManager {
    /**
     * Forwards each event to the wrapped listener first, if there is one, and then reports it
     * under AdType.REWARD to the global callback when one is set.
     */
    class RewardVideoListener(listener: ATRewardVideoAutoEventListener?): ATRewardVideoAutoEventListener() {
        // 保存原始的 AtRewardVideoAutoEventListener
        private val delegate: ATRewardVideoAutoEventListener? = listener

        override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
            delegate?.onRewardedVideoAdPlayClicked(info)
            GlobalCallBackHolder.callBack?.onAdClicked(AdType.REWARD, info)
        }

        /**
         * Play end and play failure both go to onAdVideoEnd and are told apart only by the true or
         * false flag.
         */
        override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
            delegate?.onRewardedVideoAdPlayEnd(info)
            GlobalCallBackHolder.callBack?.onAdVideoEnd(AdType.REWARD, info, true)
        }

        override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
            delegate?.onRewardedVideoAdPlayFailed(error, info)
            GlobalCallBackHolder.callBack?.onAdVideoEnd(AdType.REWARD, info, false)
        }

        override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
            delegate?.onRewardedVideoAdClosed(info)
            GlobalCallBackHolder.callBack?.onAdClosed(AdType.REWARD,info)
        }

        /**
         * The reward event is passed on as onAdStatusChanged, which carries no ad type.
         */
        override fun onReward(info: ATAdInfo?) {
            delegate?.onReward(info)
            GlobalCallBackHolder.callBack?.onAdStatusChanged(info)
        }

        override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
            delegate?.onRewardedVideoAdPlayStart(info)
            GlobalCallBackHolder.callBack?.onAdVideoStart(AdType.REWARD, info)
        }
    }

    class RewardAdWaitInfo(
        val activity: FragmentActivity,
        val placementId: String,
        dramaCallback: DramaAdCallback?
    ) {
        val atRewardVideoAutoEventListener: ATRewardVideoAutoEventListener? = dramaCallback

        /**
         * Equality covers the activity, the placement and the listener, so the set treats a
         * repeated show with the same three values as one wait.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RewardAdWaitInfo) return false
            if (activity != other.activity) return false
            if (placementId != other.placementId) return false
            if (atRewardVideoAutoEventListener != other.atRewardVideoAutoEventListener) return false
            return true
        }

        override fun hashCode(): Int {
            var result = activity.hashCode()
            result = result * 31 + placementId.hashCode()
            result = result * 31 + (atRewardVideoAutoEventListener?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RewardAdWaitInfo(activity=" + activity + ", placementId=" + placementId +
                    ", atRewardVideoAutoEventListener=" + atRewardVideoAutoEventListener + ")"
        }
    }
    /**
     * Shared by show, RewardAdLoadListener and the timeout coroutine. Entries leave it when they
     * are shown, when they time out, or when their activity is destroyed.
     */
    val pendingRewardAds = mutableSetOf<RewardAdWaitInfo>()

    /**
     * Shows the placement's rewarded video once the activity is resumed if it is ready; otherwise
     * waits for its auto-load (RewardAdLoadListener), giving up after timeout.
     */
    fun show(activity: FragmentActivity, placementId: String, timeout: Long? = null, timeoutCallback: () -> Unit = {}, dramaCallback: DramaAdCallback? = null) {
        if (ATRewardVideoAutoAd.isAdReady(placementId)) {
            RewardAdResumeCoroutine(activity, placementId, dramaCallback).resume()
        } else {
            pendingRewardAds.add(RewardAdWaitInfo(activity, placementId, dramaCallback))
            ATRewardVideoAutoAd.init(activity.applicationContext, arrayOf(placementId), RewardAdLoadListener())
            // With a timeout of 5000 the coroutine waits five seconds in the activity's
            // lifecycleScope, which cancels it if the activity is destroyed first.
            timeout?.let {
                activity.lifecycleScope.launch { RewardAdTimeoutCoroutine(it, timeoutCallback, activity).execute() }
            }
            // Each waiting call adds its own observer. On destroy, every wait for this activity is
            // dropped, so the set keeps no destroyed activity.
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    pendingRewardAds.removeAll { it.activity == activity }
                }
            })
        }
    }
}
