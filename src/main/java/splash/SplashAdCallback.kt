package splash

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

/**
 * @Desc: 广告事件回调
 * @Ps: 无
 */
interface SplashAdCallback : ATSplashAdListener {
    /**
     * 广告加载成功回调
     *
     * @param timeout 是否超时加载
     */
    override fun onAdLoaded(timeout: Boolean)

    /**
     * 广告加载失败
     *
     * @param adError 错误日志
     */
    override fun onNoAdError(adError: AdError?)

    /**
     * 广告点击
     *
     * @param atAdInfo 广告信息
     */
    override fun onAdClick(atAdInfo: ATAdInfo?)

    /**
     * 广告展示
     *
     * @param atAdInfo 广告信息
     */
    override fun onAdShow(atAdInfo: ATAdInfo?)

    /**
     * 广告关闭回调
     *
     * @param atAdInfo 广告信息
     * @param splashAdExtraInfo 开屏广告额外信息
     */
    override fun onAdDismiss(
        atAdInfo: ATAdInfo?,
        splashAdExtraInfo: ATSplashAdExtraInfo?
    )

    /**
     * 广告加载超时回调
     */
    override fun onAdLoadTimeout()
}
