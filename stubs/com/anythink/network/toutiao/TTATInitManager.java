// Stand-in for TopOn's Pangle (toutiao) network init manager: holds the custom controller the app
// sets before ATSDK.init.
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();
    private TTCustomController ttCustomController;

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setTtCustomController(TTCustomController ttCustomController) {
        this.ttCustomController = ttCustomController;
    }
}
