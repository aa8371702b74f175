package com.welsalia.modulecommon.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class OneArgViewModelDefinition(
    private val factory: (Any?) -> ViewModel,
    private val argumentClasses: Array<KClass<*>>,
) : (Scope, ParametersHolder) -> ViewModel {
    // Each constructor argument is looked up in the scope by its class.
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Passed parameters are ignored; the only argument comes from this one scope lookup.
        return factory(scope.get<Any?>(argumentClasses[0]))
    }
}
