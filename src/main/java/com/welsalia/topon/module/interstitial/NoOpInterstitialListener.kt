/*
 * Gives the click, video start, video end and video error callbacks empty final bodies, so
 * subclasses cannot override them and implement only the listener's remaining methods.
 */
package com.welsalia.topon.module.interstitial

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener

open class NoOpInterstitialListener : ATInterstitialAutoEventListener() {
    final override fun onInterstitialAdClicked(p0: ATAdInfo?) {
    }

    final override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {
    }

    final override fun onInterstitialAdVideoError(p0: AdError?) {
    }

    final override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {
    }
}
