package com.welsalia.modulecommon.di

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import storeowner.ActivityStoreOwner
import parameter.FactoryParams
import qualifier.InstanceQualifier
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Resolves the view model on each invoke against the store from owner, passing the fragment-state
 * provider; a null parameters lambda supplies no factory params.
 */
class FragmentViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: InstanceQualifier?,
    private val owner: () -> ActivityStoreOwner,
    private val parameters: (() -> FactoryParams)?,
    private val state: () -> Bundle
) : () -> ViewModel {
    override fun invoke(): ViewModel = fragment.getViewModel(
        qualifier = qualifier,
        state = FragmentStateProvider(state),
        owner = owner,
        clazz = ViewModel::class,
        parameters = parameters
    )
}
