package com.welsalia.modulecommon.di

import androidx.lifecycle.ViewModel
import parameter.FactoryParams
import org.koin.core.scope.Scope

class ModelExtKtViewModel4(
    private val factory: (Any?, Any?, Any?) -> ViewModel
) : (Scope, FactoryParams) -> ViewModel {
    // Each constructor argument is looked up in the scope.
    override operator fun invoke(viewModel: Scope, it: FactoryParams): ViewModel {
        // Three identical lookups run left to right before the factory; a failing lookup stops
        // construction, parameters unused.
        return factory(viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null))
    }
}
