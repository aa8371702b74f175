/*
 * Each call builds a fresh ViewModelOwner, passing the same wrapped activity as both of its
 * arguments.
 */
package com.welsalia.modulecommon.di

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityStoreOwnerProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner {
        return ViewModelOwner(activity, activity)
    }
}
