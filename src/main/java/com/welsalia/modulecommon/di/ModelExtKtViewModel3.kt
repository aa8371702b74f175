package com.welsalia.modulecommon.di

import androidx.lifecycle.ViewModel
import parameter.FactoryParams
import org.koin.core.scope.Scope

class ModelExtKtViewModel3(
    private val factory: (Any?, Any?) -> ViewModel
) : (Scope, FactoryParams) -> ViewModel {
    // Each constructor argument is looked up in the scope.
    override operator fun invoke(viewModel: Scope, it: FactoryParams): ViewModel {
        // Both arguments come from identical lookups run left to right; passed parameters are
        // never read.
        return factory(viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null))
    }
}
