// Stand-in for TopOn's ATInterstitialAutoEventListener: show-time events of an interstitial;
// every method has an empty default, so a listener overrides only what it needs.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public abstract class ATInterstitialAutoEventListener {
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
    }

    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
    }

    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
    }

    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
    }

    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
    }

    public void onInterstitialAdVideoError(AdError adError) {
    }
}
