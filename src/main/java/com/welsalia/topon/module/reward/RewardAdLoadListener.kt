/*
 * Reacts to the ad SDK's rewarded-video auto-load results. A failure is logged and passed to the
 * global callback. A successful load shows the ad for each pending wait of that placement whose
 * activity is resumed, and then reports the load.
 */
package com.welsalia.topon.module.reward

import topon.GlobalCallBackHolder
import androidx.lifecycle.Lifecycle
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import logging.AppLogger

class RewardAdLoadListener: ATRewardVideoAutoLoadListener {
    override fun onRewardVideoAutoLoadFail(placementId: String?, error: AdError?) {
        AppLogger.d("onRewardVideoAutoLoadFail, p0: " + placementId + error?.getFullErrorInfo())
        GlobalCallBackHolder.callBack?.onAdVideoError(AdType.REWARD, error)
    }

    override fun onRewardVideoAutoLoaded(placementId: String?) {
        AppLogger.d("onRewardVideoAutoLoaded, p0: $placementId")

        val activeDramaAdInfoList = mutableListOf<RewardAdManager.RewardAdWaitInfo>()
        // Matches are gathered first and removed in a second loop, because removing from the set
        // while iterating over it would throw. Waits whose activity is not resumed stay pending
        // for a later load or for their timeout.
        for (dramaAdInfo in RewardAdManager.pendingRewardAds) {
            if (dramaAdInfo.placementId == placementId
                && dramaAdInfo.activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                activeDramaAdInfoList.add(dramaAdInfo)
            }
        }
        for (dramaAdInfo in activeDramaAdInfoList) {
            // A shown wait is removed so the reload after its close does not show it again.
            RewardAdManager.pendingRewardAds.remove(dramaAdInfo)
            ATRewardVideoAutoAd.show(
                dramaAdInfo.activity,
                dramaAdInfo.placementId,
                RewardAdManager.RewardVideoListener(dramaAdInfo.atRewardVideoAutoEventListener)
            )
        }

        // The load is reported after the shows, with the top ad info from the placement's current
        // status, or null if there is none.
        GlobalCallBackHolder.callBack?.onAdLoaded(AdType.REWARD, ATRewardVideoAutoAd.checkAdStatus(placementId)?.getATTopAdInfo())
    }
}
