// Stand-in for TopOn's NativeAd: a placeholder ad that renderAdContainer puts into an
// ATNativeAdView and destory takes out again.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATPlaceholderAd;

public class NativeAd {
    private final FrameLayout adView;
    private final int width;
    private final int height;

    NativeAd(Context context, int width, int height) {
        this.adView = ATPlaceholderAd.view(context, null);
        this.width = width;
        this.height = height;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        destory();
        view.addView(adView, new FrameLayout.LayoutParams(width, height));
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
