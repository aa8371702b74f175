/*
 * Forwards native ad load results to the helper's loadCallback, if one is set, as true on success
 * and false on failure.
 */
package com.welsalia.common.topon

import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener

class NativeLoadListener(private val helper: AhzyNativeAdHelper) : ATNativeNetworkListener {
    override fun onNativeAdLoadFail(error: AdError?) {
        helper.loadCallback?.invoke(false)
    }

    override fun onNativeAdLoaded() {
        helper.loadCallback?.invoke(true)
    }
}
