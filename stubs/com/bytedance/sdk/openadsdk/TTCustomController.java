// Stand-in for Pangle's TTCustomController: the privacy switches an app may override.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }
}
