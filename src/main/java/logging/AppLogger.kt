/*
 * Sends every message to Android's log under the one tag "AppLogger". The aliases debug, info,
 * error and logError all route to the same log, d, i and e calls.
 */
package logging

import android.util.Log

/**
 * 应用日志（log./logger./logging.AppLogger 同一个）
 */
object AppLogger {
    private const val TAG = "AppLogger"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun logError(msg: String) = e(msg)

    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        // String.format throws when the arguments do not fit the format, for example "%d" given a
        // text argument.
        Log.d(TAG, String.format(format, *args))
    }

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    @JvmStatic
    fun e(t: Throwable, format: String, vararg args: Any?) {
        Log.e(TAG, String.format(format, *args), t)
    }

    /** The logger as a value (AppLogger.instance.debug/error). */
    @JvmStatic
    val instance: AppLogger get() = this

    @JvmStatic
    fun debug(format: String, vararg args: Any?) = log(format, *args)

    @JvmStatic
    fun info(msg: String) = i(msg)

    @JvmStatic
    fun error(msg: String) = e(msg)

    /**
     * The message goes in as the argument to "%s", so a % inside it is printed as is and not read
     * as a format.
     */
    @JvmStatic
    fun error(t: Throwable, msg: String) = e(t, "%s", msg)
}
