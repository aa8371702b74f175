/*
 * Wraps a no-argument factory as a Koin definition; scope and parameters are both ignored, so each
 * call just invokes the factory.
 */
package com.welsalia.modulecommon.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NoArgViewModelDefinition(
    private val factory: () -> ViewModel,
) : (Scope, ParametersHolder) -> ViewModel {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return factory()
    }
}
