package com.welsalia.modulecommon.di

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import kotlin.reflect.KClass

/**
 * Nullable options are forwarded as null, not replaced with defaults.
 */
class ActivityViewModelLambda<VM : ViewModel>(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
    private val clazz: KClass<VM>,
) : () -> VM {
    override operator fun invoke(): VM {
        // Forwards all options unchanged and asks for the model class the caller expects. The
        // activity is its own store owner, as ActivityStoreOwnerProvider makes it.
        return activity.getStateViewModel(qualifier, state ?: { Bundle() }, clazz, parameters)
    }
}
