package com.welsalia.common

import android.content.Intent
import android.os.Process
import com.welsalia.base.util.ActivityContext
import com.welsalia.common.module.mine.crash.AhzyCrashActivity

class CrashHandler(private val application: AhzyApplication) :
    (Thread, Throwable) -> Boolean, Thread.UncaughtExceptionHandler {

    /** Hears each uncaught exception first (the statistics' crash record). */
    var crashListener: ((Thread, Throwable) -> Boolean)? = null

    /** The handler installed before this one. */
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, error: Throwable) {
        crashListener?.invoke(thread, error)
        if (!invoke(thread, error)) defaultHandler?.uncaughtException(thread, error)
    }

    /**
     * The process is killed whether or not a current activity exists.
     */
    override fun invoke(thread: Thread, error: Throwable): Boolean {
        // Show the crash log screen on top of the current activity, then end the process
        application.lifecycleCallbacks.currentActivity?.let {
            val starter = ActivityContext(it)
            starter.put("crash_log", error.stackTraceToString())
            // Needed because the screen is started while the process is going down. This
            // assignment replaces any earlier flags.
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            starter.startActivity(AhzyCrashActivity::class.java, null)
        }
        Process.killProcess(Process.myPid())
        return true
    }
}
