package com.welsalia.common

import logging.AppLogger

/**
 * The test channel's crash hook of the statistics: logs the crash and leaves it to the next handler.
 */
class StatisticsDebugLogger(private val application: AhzyApplication) : (Thread, Throwable) -> Boolean {
    override fun invoke(thread: Thread, error: Throwable): Boolean {
        AppLogger.e(error, "crash in %s on thread %s", application.packageName, thread.name)
        return false
    }
}
