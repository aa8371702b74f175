// Stand-in for TopOn's ATSplashAd: loadAd fills the placement with a placeholder ad; show puts
// it in the container and counts down 5 s (ticking the skip listener each second), then
// dismisses; the skip view dismisses at once, a tap on the ad reports a click. Every callback is
// posted on the main Looper.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATPlaceholderAd;

public class ATSplashAd {
    static final long DURATION_MILLIS = 5000;

    private final String placementId;
    private final ATSplashAdListener listener;
    private ATAdSourceStatusListener adSourceStatusListener;
    private ATAdInfo readyAd;

    /**
     * The context and fetchAdTimeout are ignored and loadAd always fills, so onAdLoadTimeout and
     * onNoAdError are never called here, whereas TopOn reports a load timeout or no fill through
     * them.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * This is an empty body: TopOn records the scenario entry for its statistics, but this stub
     * records nothing.
     */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        adSourceStatusListener = listener;
    }

    public void loadAd() {
        ATPlaceholderAd.MAIN.post(() -> {
            readyAd = new ATAdInfo(placementId, ATPlaceholderAd.ECPM);
            if (adSourceStatusListener != null) {
                adSourceStatusListener.onAdSourceAttempt(readyAd);
                adSourceStatusListener.onAdSourceLoadFilled(readyAd);
            }
            listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return readyAd != null;
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    public void show(Activity activity, ViewGroup container, ATSplashSkipInfo skipInfo) {
        ATAdInfo info = readyAd;
        if (info == null) return;
        readyAd = null;
        new Showing(activity, container, skipInfo, info).start();
    }

    private final class Showing implements Runnable {
        private final ATSplashSkipInfo skipInfo;
        private final ATAdInfo info;
        private long remainder = DURATION_MILLIS;
        private boolean dismissed;

        Showing(Activity activity, ViewGroup container, ATSplashSkipInfo skipInfo, ATAdInfo info) {
            this.skipInfo = skipInfo;
            this.info = info;
            if (container != null) {
                android.view.View ad = ATPlaceholderAd.view(activity, null);
                ad.setOnClickListener(v -> listener.onAdClick(info));
                container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        void start() {
            ATPlaceholderAd.MAIN.post(() -> {
                listener.onAdShow(info);
                if (skipInfo != null) {
                    skipInfo.listener.isSupportCustomSkipView(true);
                    if (skipInfo.skipView != null) skipInfo.skipView.setOnClickListener(v -> dismiss());
                }
                run();
            });
        }

        /** One countdown tick; at zero the ad dismisses itself. */
        @Override
        public void run() {
            if (dismissed) return;
            if (skipInfo != null) skipInfo.listener.onAdTick(DURATION_MILLIS, remainder);
            if (remainder <= 0) {
                dismiss();
            } else {
                remainder -= 1000;
                ATPlaceholderAd.MAIN.postDelayed(this, 1000);
            }
        }

        void dismiss() {
            if (dismissed) return;
            dismissed = true;
            ATPlaceholderAd.MAIN.removeCallbacks(this);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        }
    }
}
