/*
 * Adapts the interstitial listener to two lambdas: the optional show action runs when the ad
 * shows, and the close action when it closes.
 */
package com.welsalia.common.topon

import com.welsalia.topon.module.interstitial.NoOpInterstitialListener
import com.anythink.core.api.ATAdInfo

class InterstitialCallback(private val showAction: (() -> Unit)?, private val closeAction: () -> Unit) : NoOpInterstitialListener() {

    override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
        closeAction.invoke()
    }

    override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
        showAction?.invoke()
    }

}
