// Stand-in for TopOn's Kuaishou network init manager: holds the custom controller the app sets
// before ATSDK.init.
package com.anythink.network.ks;

public class KSATInitManager {
    private static final KSATInitManager INSTANCE = new KSATInitManager();
    private KSATCustomController customController;

    public static KSATInitManager getInstance() {
        return INSTANCE;
    }

    public void setKSATCustomController(KSATCustomController customController) {
        this.customController = customController;
    }
}
