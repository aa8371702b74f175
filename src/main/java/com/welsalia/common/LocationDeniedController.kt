/*
 * Tells the ByteDance ad SDK it may never use device location.
 */
package com.welsalia.common

import com.bytedance.sdk.openadsdk.TTCustomController

class LocationDeniedController : TTCustomController() {
    override fun isCanUseLocation(): Boolean {
        return false
    }
}
