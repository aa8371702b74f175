// Stand-in for TopOn's ATSplashSkipAdListener: custom skip-view support and the countdown ticks.
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
    void isSupportCustomSkipView(boolean isSupport);

    void onAdTick(long duration, long remainder);
}
