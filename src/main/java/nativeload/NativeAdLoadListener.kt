/*
 * Renders a native ad once it has loaded and passes the load result on. On success it takes the ad
 * from the loader held in atNativeRef and adds it to helper.adList. It then wires impressions and
 * clicks to the global callback, renders the ad into atNativeAdView, and reports the load to the
 * global callback and then to the optional listener. On failure it reports the error to both.
 */
package nativeload

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.welsalia.common.topon.NativeLoadListener
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import com.welsalia.topon.module.nativee.NativeAdHelper
import kotlin.jvm.internal.Ref
import topon.GlobalCallBackHolder

/**
 * 信息流广告加载回调：加载成功后把广告渲染进 atNativeAdView，并交给 helper 管理生命周期；
 * 其展示与点击交给全局回调
 */
class NativeAdLoadListener(
    private val listener: NativeLoadListener?,
    private val atNativeRef: Ref.ObjectRef<ATNative>,
    private val atNativeAdView: ATNativeAdView,
    private val pendingAdInfo: Any? = null,
    private val helper: NativeAdHelper
) : ATNativeNetworkListener {

    override fun onNativeAdLoaded() {
        // If the loader holds no ad when this callback runs, the method stops here: nothing is
        // added, rendered or reported.
        val nativeAd = atNativeRef.element.nativeAd ?: return
        helper.adList.add(nativeAd)
        // Impressions and clicks go only to the global callback. The caller's listener hears about
        // loading and failure but never about these events.
        nativeAd.setNativeEventListener(object : ATNativeEventListener {
            override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                GlobalCallBackHolder.callBack?.onAdShow(AdType.NATIVE, adInfo)
            }

            override fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                GlobalCallBackHolder.callBack?.onAdClicked(AdType.NATIVE, adInfo)
            }
        })
        nativeAd.renderAdContainer(atNativeAdView, null)
        GlobalCallBackHolder.callBack?.onAdLoaded(AdType.NATIVE, null)
        listener?.onNativeAdLoaded()
    }

    override fun onNativeAdLoadFail(error: AdError?) {
        // A load failure is passed to the global callback as onAdVideoError with the NATIVE type,
        // then to the caller's listener.
        GlobalCallBackHolder.callBack?.onAdVideoError(AdType.NATIVE, error)
        listener?.onNativeAdLoadFail(error)
    }
}
