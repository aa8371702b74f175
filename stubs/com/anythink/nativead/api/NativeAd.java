// Stand-in for TopOn's NativeAd: a placeholder ad that renderAdContainer puts into an
// ATNativeAdView (a size of 0 or less counts as not given, as in the SDK: the container's width and
// half the screen width high) and destory takes out again. Once rendered it reports its impression
// on the main Looper, and a tap on it its click, to the event listener.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATPlaceholderAd;

public class NativeAd {
    private final FrameLayout adView;
    private final int width;
    private final int height;
    private final ATAdInfo adInfo;
    private ATNativeEventListener eventListener;

    NativeAd(Context context, String placementId, int width, int height) {
        this.adView = ATPlaceholderAd.view(context, null);
        this.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
        this.height = height > 0 ? height : context.getResources().getDisplayMetrics().widthPixels / 2;
        this.adInfo = new ATAdInfo(placementId, ATPlaceholderAd.ECPM);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        destory();
        view.addView(adView, new FrameLayout.LayoutParams(width, height));
        adView.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onAdClicked(view, adInfo);
        });
        ATPlaceholderAd.MAIN.post(() -> {
            if (eventListener != null) eventListener.onAdImpressed(view, adInfo);
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destory() {
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) parent.removeView(adView);
    }
}
