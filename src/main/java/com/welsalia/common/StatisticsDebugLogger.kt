package com.welsalia.common

import android.app.Application
import logging.AppLogger

/**
 * The statistics crash handler of the "test" channel: logs the crash and leaves it unhandled, so
 * the crash goes on as usual.
 */
class StatisticsDebugLogger(private val application: Application) : (Thread, Throwable) -> Boolean {
    override fun invoke(thread: Thread, error: Throwable): Boolean {
        AppLogger.e(error, "%s crashed on thread %s", application.packageName, thread.name)
        return false
    }
}
