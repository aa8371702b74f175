package com.welsalia.common

import com.welsalia.statistics.StatisticsUploader
import com.welsalia.statistics.db.entity.StatisticsEntity

/**
 * The app's statistics uploader: sends the rows to the login-log list of AhzyApi under the app's
 * channel. A failed request throws, so the rows stay for the next upload.
 */
class AhzyStatisticsUploader(private val application: AhzyApplication) : StatisticsUploader {
    override suspend fun uploadEntities(entities: List<StatisticsEntity>): Boolean {
        application.mAhzyApi.uploadLoginLog(entities, AhzyCommonManager.getUmengChannel(application))
        return true
    }

    override val versionCode: Int
        get() = application.versionCode

    override val source: String
        get() = application.packageName
}
