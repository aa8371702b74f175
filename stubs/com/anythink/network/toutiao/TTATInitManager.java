// Stand-in for TopOn's Pangle (toutiao) network init manager: takes the custom controller the app
// sets before ATSDK.init.
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setTtCustomController(TTCustomController ttCustomController) {
    }
}
