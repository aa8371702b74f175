/*
 * Reward-video listener that runs the given callback each time a reward is granted, whatever the
 * ad info, even null.
 */
package com.welsalia.djfire.module.drama

import com.welsalia.topon.module.reward.RewardVideoEventAdapter
import com.anythink.core.api.ATAdInfo

/**
 * 短剧页的激励视频回调：看完广告得到奖励时执行 onRewarded（如解锁剧集）
 */
open class DramaAdCallback(private val onRewarded: () -> Unit) : RewardVideoEventAdapter() {
    override fun onReward(info: ATAdInfo?) {
        onRewarded()
    }
}
