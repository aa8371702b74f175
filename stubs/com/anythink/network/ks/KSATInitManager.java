// Stand-in for TopOn's Kuaishou network init manager: takes the custom controller the app sets
// before ATSDK.init.
package com.anythink.network.ks;

public class KSATInitManager {
    private static final KSATInitManager INSTANCE = new KSATInitManager();

    public static KSATInitManager getInstance() {
        return INSTANCE;
    }

    public void setKSATCustomController(KSATCustomController customController) {
    }
}
