/*
 * Declares the app-wide ad event callback, where each event carries an AdType telling a single
 * implementation which format raised it.
 */
package com.welsalia.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * 广告SDK回调
 */
interface TopOnGlobalCallBack {

    /**
     * The interstitial code in this document reports every event as INTERSTITIAL.
     */
    enum class AdType {
        BANNER, NATIVE, SPLASH, INTERSTITIAL, REWARD
    }

    fun onAdLoaded(adType: AdType, entity: ATAdInfo?)
    fun onAdClosed(adType: AdType, entity: ATAdInfo?)
    fun onAdShow(adType: AdType, entity: ATAdInfo?)
    fun onAdClicked(adType: AdType, entity: ATAdInfo?)
    fun onAdVideoStart(adType: AdType, entity: ATAdInfo?)

    /**
     * @param isUserPlayReward 是否领取奖励
     */
    fun onAdVideoEnd(adType: AdType, entity: ATAdInfo?, isUserPlayReward: Boolean)

    /**
     * 广告加载或播放失败回调
     */
    fun onAdVideoError(adType: AdType, error: AdError?)

    /**
     * Unlike the other callbacks, this takes no AdType argument.
     */
    fun onAdStatusChanged(callBackModel: ATAdInfo?)
}
