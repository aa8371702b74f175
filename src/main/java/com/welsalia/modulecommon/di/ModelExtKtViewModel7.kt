package com.welsalia.modulecommon.di

import androidx.lifecycle.ViewModel
import parameter.FactoryParams
import org.koin.core.scope.Scope

class ModelExtKtViewModel7(
    private val factory: (Any?, Any?, Any?, Any?, Any?, Any?) -> ViewModel
) : (Scope, FactoryParams) -> ViewModel {
    // Each constructor argument is looked up in the scope.
    override operator fun invoke(viewModel: Scope, it: FactoryParams): ViewModel {
        // Six lookups, one per factory parameter; the lookup count must stay equal to the lambda's
        // arity or this will not compile.
        return factory(viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null))
    }
}
