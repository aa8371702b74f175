package com.welsalia.statistics

import android.app.Application
import com.welsalia.statistics.data.DeviceInfo
import com.welsalia.statistics.db.StatisticsDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps statistics records in the "db_statistics" database until they are uploaded: saved rows of
 * TYPE_NORMAL go with the periodic UploadCleanupTask, TYPE_IMMEDIATE ones with the next flush.
 */
object StatisticsManager {
    const val TYPE_NORMAL = 0
    const val TYPE_IMMEDIATE = 1

    lateinit var mContext: Application
    lateinit var mStatisticsConfig: StatisticsConfig

    private var uploadJob: Job? = null

    /** Stamps the record with the moment it happened. */
    fun record(entity: StatisticsEntity) {
        entity.time = System.currentTimeMillis()
    }

    /** Stores the record, then drops the oldest rows beyond maxCountOfLive. */
    suspend fun saveEntity(entity: StatisticsEntity, isImmediate: Boolean) {
        if (entity.time == 0L) {
            entity.time = System.currentTimeMillis()
        }
        entity.type = if (isImmediate) TYPE_IMMEDIATE else TYPE_NORMAL
        val dao = StatisticsDatabase.InstanceHolder.getInstance(mContext).getDao()
        dao.insert(entity)
        dao.keepLatest(mStatisticsConfig.maxCountOfLive)
    }

    /** Uploads the TYPE_IMMEDIATE rows now; they are deleted on success and kept otherwise. */
    suspend fun flush() {
        val database = StatisticsDatabase.InstanceHolder.getInstance(mContext)
        try {
            val entities = database.resetStatusByType(TYPE_IMMEDIATE)
            if (entities.isEmpty()) return
            if (mStatisticsConfig.isNeedDeviceInfo) {
                addDeviceInfo(entities)
            }
            if (mStatisticsConfig.statisticsHelper.uploadEntities(entities)) {
                entities.forEach { database.getDao().delete(it.id!!) }
            }
        } catch (ignore: Exception) {
            // Kept rows go with the next flush
        }
    }

    fun addDeviceInfo(entities: List<StatisticsEntity>) {
        val deviceInfo = DeviceInfo()
        entities.forEach { it.deviceInfo = deviceInfo }
    }

    /** Starts the periodic upload once. */
    fun uploadLog() {
        if (uploadJob == null) {
            uploadJob = GlobalScope.launch(Dispatchers.IO) { UploadCleanupTask().cleanUp() }
        }
    }
}
