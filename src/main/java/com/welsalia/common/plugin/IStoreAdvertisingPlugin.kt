/*
 * Defines the contract for a store advertising plugin: it is set up with an application and an
 * advert id, then loads or requests ads of the Store or Feed type, saves ad income, records show
 * times and lists ad ids per scene.
 */
package com.welsalia.common.plugin

import android.app.Application
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome

interface IStoreAdvertisingPlugin {

    // 初始化
    fun init(application: Application, advId: String)

    // 加载广告
    suspend fun loadAdvertising(startDelayMills: Long? = 0, advertisingType: AdvertisingType? = AdvertisingType.Store)

    // 请求广告
    suspend fun requestAd(advertisingType: AdvertisingType?, adId: String, extraMap: Map<*, *>?, callback: AhzyCommonManager.StoreAdvertisingCallback): Any?

    // 保存广告价值
    suspend fun saveAdIncome(income: StoreAdvertisingAdIncome)

    // 记录广告已展示时间戳
    fun recordShowTime(showTime: Long)

    // 获取广告id
    fun getAdIds(scene: String): ArrayList<String>

    enum class AdvertisingType {
        Store,
        Feed
    }

}
