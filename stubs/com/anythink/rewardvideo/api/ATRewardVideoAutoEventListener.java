// Stand-in for TopOn's ATRewardVideoAutoEventListener: show-time events of a rewarded video;
// every method has an empty default, so a listener overrides only what it needs.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public abstract class ATRewardVideoAutoEventListener {
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
    }

    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
    }

    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
    }

    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
    }

    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
    }

    public void onReward(ATAdInfo atAdInfo) {
    }
}
