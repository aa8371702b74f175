/*
 * Contract the upload loop calls with batches of stored statistics records.
 */
package com.welsalia.statistics

import com.welsalia.statistics.db.entity.StatisticsEntity

interface StatisticsUploader {
    suspend fun uploadEntities(entities: List<StatisticsEntity>): Boolean

    val versionCode: Int

    val source: String
}
