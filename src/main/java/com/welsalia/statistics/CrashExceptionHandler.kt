package com.welsalia.statistics

import com.welsalia.statistics.db.entity.StatisticsEntity
import kotlinx.coroutines.runBlocking

internal class CrashExceptionHandler(
    private val statisticsConfig: StatisticsConfig
) : (Thread, Throwable) -> Boolean {

    override fun invoke(thread: Thread, exception: Throwable): Boolean {
        val entity = StatisticsEntity().apply {
            name = "exception"
            extra = "{\"stackTrace\": \"${exception.stackTraceToString()}\"}"
        }
        // Blocks so the entity is saved before Activities finish and the next handler runs.
        runBlocking { StatisticsManager.saveEntity(entity, false) }
        // Close all Activities if configured to do so on a crash
        if (statisticsConfig.isNeedCloseActivityWhenCrash) {
            ActivityRegistry.activities.forEach { it.finish() }
        }

        // Returns false when no handler is configured.
        return StatisticsManager.mStatisticsConfig.exceptionHandler?.invoke(thread, exception) ?: false
    }


}
