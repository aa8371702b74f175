package com.welsalia.common

import com.anythink.core.api.ATAdInfo
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.topon.TopOnGlobalCallBack.AdType
import logging.AppLogger

/**
 * Reports the value of one shown ad (its ecpm) to /store-advertising/app/ad_income/collect through
 * the store-advertising plugin, which keeps a failed report for replay. Errors are logged and
 * swallowed.
 */
suspend fun showLtv(adInfo: ATAdInfo, adType: AdType) {
    try {
        AhzyCommonManager.storeAdvertisingPlugin?.saveAdIncome(StoreAdvertisingAdIncome(adInfo.ecpm))
    } catch (e: Throwable) {
        AppLogger.e(e, "showLtv %s error", adType)
    }
}
