package com.welsalia.modulecommon.di

import androidx.activity.ComponentActivity
import owner.ActivityStoreOwner

class ViewModel4ActivityExtKtViewModel2(private val activity: ComponentActivity) : () -> ActivityStoreOwner {
    override operator fun invoke(): ActivityStoreOwner {
        // New wrapper per call around the activity's existing viewModelStore.
        return ActivityStoreOwner(activity.viewModelStore, activity)
    }
}
