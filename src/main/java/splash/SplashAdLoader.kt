/*
 * Builds the splash ad for one placement and holds the state its event forwarder reads. autoShow
 * decides whether a loaded ad is shown, adLoadPending marks one queued reload, and adContainer is
 * the view passed to show.
 */
package splash

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import android.view.ViewGroup
import com.welsalia.topon.module.splash.SplashAdLifecycleObserver
import com.welsalia.topon.module.splash.TopOnSplashAdActivity.SplashScreenCallback
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashSkipInfo

/**
 * @Desc: 启动页广告加载器，负责加载、展示、清理广告，以及重试逻辑
 * @Ps: 无
 */
class SplashAdLoader(
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    placementId: String,
    timeout: Int,
    callBack: SplashScreenCallback?,
    val skipInfo: ATSplashSkipInfo?
) {
    val splashAd: ATSplashAd
    var adLoadPending = false
    var autoShow = true
    var adContainer: ViewGroup? = null

    init {
        // 注册生命周期观察者
        lifecycleOwner.lifecycle.addObserver(SplashAdLifecycleObserver(this))

        // The forwarder receives callBack typed as SplashScreenCallback, so that type must also be
        // a SplashAdCallback.
        splashAd = ATSplashAd(
            activity,
            placementId,
            SplashAdEventForwarder(this, callBack),
            timeout
        )
        splashAd.setAdSourceStatusListener(SplashAdSourceListener())

        ATSplashAd.entryAdScenario(placementId, null)
    }

    /**
     * 重试逻辑
     */
    fun reloadAd() {
        // The flag is cleared before loadAd, so repeated calls start only one reload until
        // adLoadPending is set again.
        if (adLoadPending) {
            adLoadPending = false
            autoShow = false
            splashAd.loadAd()
        }
    }
}
