package com.welsalia.topon.module.reward

import globalcallback.GlobalCallBackHolder
import androidx.fragment.app.FragmentActivity
import com.welsalia.djfire.module.drama.DramaAdCallback
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

object RewardAdManager {
    class RewardVideoListener(listener: RewardVideoEventAdapter?): ATRewardVideoAutoEventListener() {
        // 保存原始的 AtRewardVideoAutoEventListener
        private val delegate: ATRewardVideoAutoEventListener? = listener

        override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
            delegate?.onRewardedVideoAdPlayClicked(info)
            GlobalCallBackHolder.callBack?.onAdClicked(AdType.REWARD, info)
        }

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
        dramaCallback: DramaAdCallback?
    ) {
        val placementId = ""
        val atRewardVideoAutoEventListener: ATRewardVideoAutoEventListener? = dramaCallback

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
    val pendingRewardAds = mutableSetOf<RewardAdWaitInfo>()
}
