package com.welsalia.modulecommon.di

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import qualifier.InstanceQualifier
import owner.ActivityStoreOwner
import parameter.FactoryParams
import org.koin.androidx.viewmodel.ext.android.OooO00o_2

/**
 * Nullable options are forwarded as null, not replaced with defaults.
 */
class ViewModel4ActivityExtKtViewModel3(
    private val activity: ComponentActivity,
    private val qualifier: InstanceQualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ActivityStoreOwner,
    private val parameters: (() -> FactoryParams)?,
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        // Forwards all options unchanged; the requested class is fixed to ViewModel::class,
        // whatever concrete model the caller expects.
        return OooO00o_2.OooO00o(activity, qualifier, state, owner, ViewModel::class, parameters)
    }
}
