/*
 * Plays a ready rewarded video only after the activity reaches the resumed state.
 * launchWhenResumed holds the block until then, and events go through a
 * RewardAdManager.RewardVideoListener that wraps the given listener.
 */
package com.welsalia.topon.module.reward

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd

class RewardAdResumeCoroutine(
    private val activity: FragmentActivity,
    private val placementId: String,
    private val aTRewardVideoAutoEventListener: RewardVideoEventAdapter?
) {
    fun resume() {
        activity.lifecycleScope.launchWhenResumed {
            // 等Activity变成可见了，再发起播放拉取广告的请求
            // 播放广告
            ATRewardVideoAutoAd.show(
                activity,
                placementId,
                RewardAdManager.RewardVideoListener(aTRewardVideoAutoEventListener)
            )
        }
    }
}
