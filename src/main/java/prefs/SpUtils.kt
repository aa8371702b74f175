/*
 * Thin forwarders to PreferenceUtils, so all reads and writes use the same package-named file.
 */
package prefs

import android.content.Context
import preference.PreferenceUtils

/**
 * Typed reads and writes on the app's one preferences file (preference.PreferenceUtils).
 */
object SpUtils {

    /**
     * In this method the default comes before the key, unlike getString.
     */
    @JvmStatic
    fun getInt(context: Context, defValue: Int, key: String): Int =
        PreferenceUtils.sharedPreferences(context).getInt(key, defValue)

    @JvmStatic
    fun getString(context: Context, key: String, defValue: String?): String? =
        PreferenceUtils.getString(context, key, defValue)

    @JvmStatic
    fun put(context: Context, key: String, value: Any?) = PreferenceUtils.put(context, key, value)
}
