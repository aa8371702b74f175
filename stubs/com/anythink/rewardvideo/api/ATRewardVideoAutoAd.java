// Stand-in for TopOn's ATRewardVideoAutoAd: init auto-loads a placeholder video for each
// placement and reports it loaded; show covers the activity with it (play start, a tap reports a
// click, after a few seconds play end, reward and close; its close mark closes at once without
// reward), and the placement then auto-loads again. Every callback is posted on the main Looper.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATPlaceholderAd;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ATRewardVideoAutoAd {
    private static final Map<String, ATRewardVideoAutoLoadListener> placements = new HashMap<>();
    private static final Set<String> ready = new HashSet<>();

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        for (String placementId : placementIds) {
            placements.put(placementId, listener);
            load(placementId);
        }
    }

    private static void load(String placementId) {
        ATPlaceholderAd.MAIN.post(() -> {
            ready.add(placementId);
            ATRewardVideoAutoLoadListener listener = placements.get(placementId);
            if (listener != null) listener.onRewardVideoAutoLoaded(placementId);
        });
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(ready.contains(placementId) ? new ATAdInfo(placementId, ATPlaceholderAd.ECPM) : null);
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        if (!ready.remove(placementId)) return;
        ATAdInfo info = new ATAdInfo(placementId, ATPlaceholderAd.ECPM);
        ATPlaceholderAd.showFullScreen(activity, new ATPlaceholderAd.FullScreenEvents() {
            @Override
            public void onClick() {
                if (listener != null) listener.onRewardedVideoAdPlayClicked(info);
            }

            @Override
            public void onPlayEnd() {
                if (listener == null) return;
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
            }

            @Override
            public void onClose() {
                if (listener != null) listener.onRewardedVideoAdClosed(info);
                if (placements.containsKey(placementId)) load(placementId);
            }
        });
        ATPlaceholderAd.MAIN.post(() -> {
            if (listener != null) listener.onRewardedVideoAdPlayStart(info);
        });
    }
}
