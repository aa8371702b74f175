// Stand-in for TopOn's ATSDK (com.anythink.core.api): takes the app id, key and channels the app
// sets; no network is contacted.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }

    public static void setChannel(String channel) {
    }

    public static void setSubChannel(String subChannel) {
    }
}
