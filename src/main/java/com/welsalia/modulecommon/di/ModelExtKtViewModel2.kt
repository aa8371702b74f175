package com.welsalia.modulecommon.di

import androidx.lifecycle.ViewModel
import parameter.FactoryParams
import org.koin.core.scope.Scope

class ModelExtKtViewModel2(
    private val factory: (Any?) -> ViewModel
) : (Scope, FactoryParams) -> ViewModel {
    // Each constructor argument is looked up in the scope.
    override operator fun invoke(viewModel: Scope, it: FactoryParams): ViewModel {
        // Passed parameters are ignored; the only argument comes from this one scope lookup.
        return factory(viewModel.OooO0OO(null, Any::class, null))
    }
}
