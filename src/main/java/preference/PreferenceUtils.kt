/*
 * Reads and writes the app's preferences in one private file named after the package. Every helper
 * opens that file through sharedPreferences, so all callers share one key space. Writes use apply,
 * which returns at once and saves in the background.
 */
package preference

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/**
 * 应用的偏好设置（prefs./preference./util.PreferenceUtils 同一个），存于以包名命名的文件
 */
object PreferenceUtils {

    @JvmStatic
    fun sharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context, key: String, defValue: String?): String? =
        sharedPreferences(context).getString(key, defValue)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
        sharedPreferences(context).getBoolean(key, defValue)

    /** Null while the fragment has no context. */
    @JvmStatic
    fun getBoolean(fragment: Fragment, key: String, defValue: Boolean): Boolean? =
        fragment.context?.let { getBoolean(it, key, defValue) }

    /**
     * The return value is the value passed in, not whether the write succeeded.
     */
    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean): Boolean {
        sharedPreferences(context).edit().putBoolean(key, value).apply()
        return value
    }

    @JvmStatic
    fun putSpString(context: Context, key: String, value: String?) {
        // Under SharedPreferences.Editor rules, a null value removes the key.
        sharedPreferences(context).edit().putString(key, value).apply()
    }

    /**
     * 按值的类型保存；null 删除该键
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun put(context: Context, key: String, value: Any?) {
        val editor = sharedPreferences(context).edit()
        // Null is checked first, so it removes the key. A Set is stored as the toString of each
        // element, so setOf(1, 2) reads back as {"1", "2"}. Any other type throws before apply, so
        // the file is left unchanged.
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is String -> editor.putString(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
            else -> throw IllegalArgumentException("Unsupported type")
        }
        editor.apply()
    }
}
