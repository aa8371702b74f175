package com.welsalia.base.ktx

import android.app.Application
import androidx.lifecycle.MutableLiveData
import preference.LaunchBlock
import preference.PreferenceUtils

class SpMutableLiveData<T>(value: Boolean?) : MutableLiveData<T>() {
    /**
     * Every instance reads and writes this same key.
     */
    val preferenceKey: String = "personalizedRecommendation"

    val appLazy = lazy(LaunchBlock.appProvider)
    val application: Application
        get() = appLazy.value

    init {
        // A null argument matches no branch and throws IllegalStateException.
        val initial: Any? = value
        val result = when (initial) {
            is Int -> PreferenceUtils.putInt(application, initial, preferenceKey)
            is String -> PreferenceUtils.putString(application, preferenceKey, initial)
            is Long -> PreferenceUtils.putLong(application, preferenceKey, initial)
            is Boolean -> PreferenceUtils.putBoolean(application, preferenceKey, initial)
            is Float -> PreferenceUtils.sharedPreferences(application).getFloat(preferenceKey, initial)
            is Set<*> -> PreferenceUtils.putStringSet(application, preferenceKey, initial.map { it.toString() }.toSet())
            else -> throw IllegalStateException("Unsupported type")
        }
        // super skips saveValue, so the stored value isn't written again.
        super.setValue(result as T)
    }

    fun saveValue(value: T) {
        when (value) {
            is Int, is String, is Long, is Boolean, is Float, is Set<*> -> PreferenceUtils.put(
                application,
                preferenceKey,
                value
            )
            else -> throw IllegalStateException("Unsupported type")
        }
    }

    /**
     * Saved at once on the calling thread, though LiveData applies the value later.
     */
    override fun postValue(value: T) {
        super.postValue(value)
        saveValue(value)
    }

    override fun setValue(value: T) {
        // Observers see the value before it is saved; an unsupported type throws afterwards.
        super.setValue(value)
        saveValue(value)
    }

}
