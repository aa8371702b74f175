/*
 * Gives empty defaults for the rewarded-video events so that subclasses override only what they
 * need. Click and play-end are final here, so in subclasses those two always do nothing.
 */
package com.welsalia.topon.module.reward

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

open class RewardVideoEventAdapter: ATRewardVideoAutoEventListener() {
    override fun onRewardedVideoAdClosed(info: ATAdInfo?) {

    }

    final override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {

    }

    final override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {

    }

    override fun onRewardedVideoAdPlayFailed(e: AdError?, info: ATAdInfo?) {

    }

    override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {

    }
}
