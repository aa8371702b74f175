/*
 * Tells the Kuaishou ad SDK it may not list installed apps.
 */
package com.welsalia.common

import com.kwad.sdk.api.KsCustomController

class KsPackageDeniedController : KsCustomController() {

    override fun canReadInstalledPackages(): Boolean {
        return false
    }
}
