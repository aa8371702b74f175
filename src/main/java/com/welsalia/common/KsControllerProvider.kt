/*
 * Gives the AnyThink Kuaishou adapter a controller that refuses to read installed packages.
 */
package com.welsalia.common

import com.anythink.network.ks.KSATCustomController
import com.kwad.sdk.api.KsCustomController

class KsControllerProvider : KSATCustomController() {

    override fun getKsCustomeController(): KsCustomController {
        return KsPackageDeniedController()
    }
}
