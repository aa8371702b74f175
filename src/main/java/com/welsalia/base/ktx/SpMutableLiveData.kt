/*
 * Wraps a MutableLiveData around one shared-preferences entry with a fixed key, so every instance
 * reads and writes the same entry. The constructor argument's runtime type picks the typed getter
 * and serves as the default, and any stored value replaces it. Every later setValue or postValue
 * also writes the new value back through PreferenceUtils.put.
 */
package com.welsalia.base.ktx

import android.app.Application
import androidx.lifecycle.MutableLiveData
import preference.AppProvider
import preference.PreferenceUtils

class SpMutableLiveData<T>(value: T) : MutableLiveData<T>() {
    val preferenceKey: String = "personalizedRecommendation"

    /**
     * The application comes from AppProvider.appProvider and is evaluated on first access, which
     * is the init block.
     */
    val appLazy = lazy(AppProvider.appProvider)
    val application: Application
        get() = appLazy.value

    init {
        // A null argument matches no branch and throws IllegalStateException. The argument is the
        // default: the stored value wins when there is one.
        val initial: Any? = value
        val preferences = PreferenceUtils.sharedPreferences(application)
        val result = when (initial) {
            is Int -> preferences.getInt(preferenceKey, initial)
            is String -> preferences.getString(preferenceKey, initial)
            is Long -> preferences.getLong(preferenceKey, initial)
            is Boolean -> preferences.getBoolean(preferenceKey, initial)
            is Float -> preferences.getFloat(preferenceKey, initial)
            is Set<*> -> preferences.getStringSet(preferenceKey, initial.map { it.toString() }.toSet())
            else -> throw IllegalStateException("Unsupported type")
        }
        // Calling super.setValue here keeps construction from writing the loaded value straight
        // back to preferences.
        super.setValue(result as T)
    }

    fun saveValue(value: T) {
        // The accepted types match those read in init; any other value, including null, throws
        // before anything is written.
        when (value) {
            is Int, is String, is Long, is Boolean, is Float, is Set<*> -> PreferenceUtils.put(
                application,
                preferenceKey,
                value
            )
            else -> throw IllegalStateException("Unsupported type")
        }
    }

    override fun postValue(value: T) {
        // The preference write happens right away on the calling thread, while LiveData delivers
        // the posted value later on the main thread.
        super.postValue(value)
        saveValue(value)
    }

    override fun setValue(value: T) {
        super.setValue(value)
        saveValue(value)
    }

}
