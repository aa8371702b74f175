// Stand-in for Kuaishou's KsCustomController: the privacy switches an app may override.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadInstalledPackages() {
        return true;
    }
}
