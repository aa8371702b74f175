/*
 * Holds the settings for a saved-state Koin view model and fetches it only when invoked. Each call
 * hands the qualifier, owner factory, state factory, optional parameters and class to the
 * fragment's getStateViewModel, so nothing is resolved when this object is built.
 */
package com.welsalia.modulecommon.di

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import kotlin.reflect.KClass

class FragmentViewModelLambda<VM : ViewModel>(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
    private val state: () -> Bundle,
    private val clazz: KClass<VM>
) : () -> VM {
    override fun invoke(): VM = fragment.getStateViewModel(
        qualifier = qualifier,
        state = state,
        owner = owner,
        clazz = clazz,
        parameters = parameters
    )
}
