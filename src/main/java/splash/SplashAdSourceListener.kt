/*
 * Listens to the per-source load and bidding status of the splash ad. Only a source that fills a
 * load is reported, as a SPLASH load to the global TopOn callback when one is registered; every
 * other status event is ignored.
 */
package splash

import topon.GlobalCallBackHolder
import com.welsalia.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError

/**
 * @Desc: 广告源状态监听
 * @Ps: 无
 */
class SplashAdSourceListener : ATAdSourceStatusListener {
    override fun onAdSourceAttempt(atAdInfo: ATAdInfo?) {
        // 不需要做任何处理
    }

    override fun onAdSourceLoadFilled(atAdInfo: ATAdInfo?) {
        GlobalCallBackHolder.callBack?.onAdLoaded(TopOnGlobalCallBack.AdType.SPLASH, atAdInfo)
    }

    override fun onAdSourceLoadFail(atAdInfo: ATAdInfo?, adError: AdError?) {
        // 不需要做任何处理
    }

    override fun onAdSourceBiddingAttempt(atAdInfo: ATAdInfo?) {
        // 不需要做任何处理
    }

    override fun onAdSourceBiddingFilled(atAdInfo: ATAdInfo?) {
        // 不需要做任何处理
    }

    override fun onAdSourceBiddingFail(atAdInfo: ATAdInfo?, adError: AdError?) {
        // 不需要做任何处理
    }
}
