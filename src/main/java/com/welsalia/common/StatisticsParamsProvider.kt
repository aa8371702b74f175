package com.welsalia.common

import com.welsalia.statistics.StatisticsUploader
import com.welsalia.statistics.db.entity.StatisticsEntity

/**
 * Uploads the statistics records through AhzyApi.uploadLoginLog with the app's channel.
 */
class StatisticsParamsProvider(private val application: AhzyApplication) : StatisticsUploader {

    override suspend fun uploadEntities(entities: List<StatisticsEntity>): Boolean {
        application.mAhzyApi.uploadLoginLog(entities, AhzyCommonManager.getUmengChannel(application))
        return true
    }

    override val versionCode: Int
        get() = application.versionCode

    override val source: String
        get() = application.packageName
}
