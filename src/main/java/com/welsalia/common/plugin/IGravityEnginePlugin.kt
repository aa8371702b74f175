package com.welsalia.common.plugin

import com.welsalia.topon.TopOnGlobalCallBack

/**
 * Receives the ad events of the global ad callback (gravity engine reporting).
 */
interface IGravityEnginePlugin {

    fun trackAdEvent(adType: TopOnGlobalCallBack.AdType, adEvent: AdEvent)

    enum class AdEvent {
        Load, Show, Click, PlayStart, PlayEnd
    }
}
