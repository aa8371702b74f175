// Stand-in for TopOn's ATNative: makeAdRequest fills the placement with a placeholder NativeAd
// (sized by the key_width / key_height local extras) and reports it loaded on the main Looper;
// getNativeAd hands it out once.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATPlaceholderAd;

import java.util.HashMap;
import java.util.Map;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra = new HashMap<>();
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        ATPlaceholderAd.MAIN.post(() -> {
            nativeAd = new NativeAd(context, placementId, size("key_width"), size("key_height"));
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    private int size(String key) {
        Object value = localExtra.get(key);
        return value instanceof Integer ? (Integer) value : android.view.ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
