package com.welsalia.common

import api.AdvertisingApi
import com.anythink.core.api.ATAdInfo
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import logging.AppLogger
import org.koin.java.KoinJavaComponent

/**
 * Reports the value of one shown ad (its ecpm) to /store-advertising/app/ad_income/collect.
 * Errors are logged and swallowed.
 */
suspend fun ShowLtvCoroutine(adInfo: ATAdInfo, adType: AdType) {
    try {
        KoinJavaComponent.get<AdvertisingApi>(AdvertisingApi::class.java)
            .collectAdIncome(StoreAdvertisingAdIncome(adInfo.ecpm))
    } catch (e: Throwable) {
        AppLogger.e(e, "showLtv %s error", adType)
    }
}
