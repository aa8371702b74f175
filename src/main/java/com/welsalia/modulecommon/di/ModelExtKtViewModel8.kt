package com.welsalia.modulecommon.di

import androidx.lifecycle.ViewModel
import parameter.FactoryParams
import org.koin.core.scope.Scope

class ModelExtKtViewModel8(
    private val factory: (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> ViewModel
) : (Scope, FactoryParams) -> ViewModel {
    // Each constructor argument is looked up in the scope.
    override operator fun invoke(viewModel: Scope, it: FactoryParams): ViewModel {
        // Seven arguments resolved in order from the scope each time this runs; nothing is cached,
        // and the passed FactoryParams never reach the factory.
        return factory(viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null))
    }
}
