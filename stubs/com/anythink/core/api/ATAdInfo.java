// Stand-in for TopOn's ATAdInfo: the info of one placeholder ad (placement and eCPM).
package com.anythink.core.api;

public class ATAdInfo {
    private final String topOnPlacementId;
    private final double ecpm;

    public ATAdInfo(String topOnPlacementId, double ecpm) {
        this.topOnPlacementId = topOnPlacementId;
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    @Override
    public String toString() {
        return "ATAdInfo{topOnPlacementId=" + topOnPlacementId + ", ecpm=" + ecpm + "}";
    }
}
