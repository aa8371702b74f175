package com.welsalia.modulecommon.di

import androidx.lifecycle.ViewModel
import parameter.FactoryParams
import org.koin.core.scope.Scope

class ModelExtKtViewModel5(
    private val factory: (Any?, Any?, Any?, Any?) -> ViewModel
) : (Scope, FactoryParams) -> ViewModel {
    // Each constructor argument is looked up in the scope.
    override operator fun invoke(viewModel: Scope, it: FactoryParams): ViewModel {
        // Four lookups, evaluated left to right; if any throws, the later ones and the factory
        // never run. Parameters ignored.
        return factory(viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null))
    }
}
