// Stand-in for TopOn's KSATCustomController: hands the Kuaishou SDK the app's KsCustomController.
package com.anythink.network.ks;

import com.kwad.sdk.api.KsCustomController;

public abstract class KSATCustomController {
    public abstract KsCustomController getKsCustomeController();
}
