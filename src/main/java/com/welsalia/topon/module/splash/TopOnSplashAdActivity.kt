package com.welsalia.topon.module.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashSkipInfo
import com.welsalia.common.R
import splash.SplashAdCallback
import splash.SplashAdLoader

/**
 * A screen showing one TopOn splash ad in its splashAdContainer; the ad's end (closed, none, timed
 * out) goes to onSplashAdClosed.
 */
open class TopOnSplashAdActivity : AppCompatActivity() {

    open val layoutId: Int
        get() = R.layout.topon_activity_splash_ad

    var splashAdLoader: SplashAdLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        onSplashCreated()
    }

    /** Loads the ad at once; a splash that asks something first overrides this. */
    open fun onSplashCreated() {
        loadSplashAd()
    }

    /** Builds the loader for getSplashPositionId() and issues its first load. */
    fun loadSplashAd() {
        val loader = SplashAdLoader(this, this, getSplashPositionId(), getAdTimeout(), SplashScreenCallback(), getSplashSkipInfo())
        splashAdLoader = loader
        loader.splashAd.loadAd()
    }

    open fun getSplashSkipInfo(): ATSplashSkipInfo? = null

    open fun getAdTimeout(): Int = 5000

    open fun getSplashPositionId(): String = ""

    open fun onSplashAdClosed() {
        finish()
    }

    /** No ad came (an error or the timeout): by default the same as a closed ad. */
    open fun onSplashAdFailed() {
        onSplashAdClosed()
    }

    inner class SplashScreenCallback : SplashAdCallback {
        override fun onAdLoaded(timeout: Boolean) {}

        override fun onNoAdError(adError: AdError?) {
            onSplashAdFailed()
        }

        override fun onAdClick(atAdInfo: ATAdInfo?) {}

        override fun onAdShow(atAdInfo: ATAdInfo?) {}

        override fun onAdDismiss(atAdInfo: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
            onSplashAdClosed()
        }

        override fun onAdLoadTimeout() {
            onSplashAdFailed()
        }
    }
}
