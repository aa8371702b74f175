/*
 * Handles an uncaught exception by saving its stack trace as an "exception" statistics record and,
 * if configured, finishing every registered Activity. It then returns the configured handler's
 * result, or false when none is set.
 */
package com.welsalia.statistics

import com.welsalia.statistics.db.entity.StatisticsEntity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

internal class CrashExceptionHandler(
    private val statisticsConfig: StatisticsConfig
) : (Thread, Throwable) -> Boolean {

    override fun invoke(thread: Thread, exception: Throwable): Boolean {
        val entity = StatisticsEntity().apply {
            name = "exception"
            extra = JSONObject().put("stackTrace", exception.stackTraceToString()).toString()
        }
        // runBlocking waits for the save to finish before Activities are finished.
        runBlocking { StatisticsManager.saveEntity(entity, false) }
        // Close all Activities if configured to do so on a crash
        if (statisticsConfig.isNeedCloseActivityWhenCrash) {
            // Iterating a synchronized set needs its lock, so the set is copied under the lock and
            // then finish() is called on the copy.
            synchronized(ActivityRegistry.activities) { ActivityRegistry.activities.toList() }.forEach { it.finish() }
        }

        return statisticsConfig.exceptionHandler?.invoke(thread, exception) ?: false
    }


}
