/*
 * Runs an endless loop that, after each configured gap, fetches normal-type records and optionally
 * adds device info. It then uploads the records and deletes them only when the upload reports
 * success.
 */
package com.welsalia.statistics

import com.welsalia.statistics.db.StatisticsDatabase
import kotlinx.coroutines.delay

class UploadCleanupTask {
    suspend fun cleanUp() {
        val database = StatisticsDatabase.InstanceHolder.getInstance(StatisticsManager.mContext)
        while (true) {
            // The wait comes first and sits outside the try, so the first upload happens one gap
            // after start.
            delay(StatisticsManager.mStatisticsConfig.gapMillSeconds)
            try {
                val entities = database.resetStatusByType(StatisticsManager.TYPE_NORMAL)
                if (entities.isNotEmpty()) {
                    val uploader = StatisticsManager.mStatisticsConfig.statisticsHelper
                    if (StatisticsManager.mStatisticsConfig.isNeedDeviceInfo) {
                        StatisticsManager.addDeviceInfo(entities)
                    }
                    val isUploaded = uploader.uploadEntities(entities)
                    // A false result keeps the whole batch stored.
                    if (isUploaded) {
                        entities.forEach { database.getDao().delete(it.id!!) }
                    }
                }
            } catch (ignore: Exception) {
                // Entities that were not deleted are picked up again in the next round
            }
        }
    }
}
