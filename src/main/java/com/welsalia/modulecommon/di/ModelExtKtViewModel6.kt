package com.welsalia.modulecommon.di

import androidx.lifecycle.ViewModel
import parameter.FactoryParams
import org.koin.core.scope.Scope

class ModelExtKtViewModel6(
    private val factory: (Any?, Any?, Any?, Any?, Any?) -> ViewModel
) : (Scope, FactoryParams) -> ViewModel {
    // Each constructor argument is looked up in the scope.
    override operator fun invoke(viewModel: Scope, it: FactoryParams): ViewModel {
        // Five identical lookups fill the factory's slots in order; supplied parameters are
        // ignored, so callers cannot override arguments.
        return factory(viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null), viewModel.OooO0OO(null, Any::class, null))
    }
}
