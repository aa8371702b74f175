package com.welsalia.modulecommon.di

import androidx.lifecycle.ViewModel
import parameter.FactoryParams
import org.koin.core.scope.Scope

class ModelExtKtViewModel1(
    private val factory: () -> ViewModel
) : (Scope, FactoryParams) -> ViewModel {
    /**
     * Scope and parameters are ignored; the factory runs again on every invocation.
     */
    override operator fun invoke(viewModel: Scope, it: FactoryParams): ViewModel {
        return factory()
    }
}
