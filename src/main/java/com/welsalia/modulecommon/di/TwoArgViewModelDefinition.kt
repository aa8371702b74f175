package com.welsalia.modulecommon.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class TwoArgViewModelDefinition(
    private val factory: (Any?, Any?) -> ViewModel,
    private val argumentClasses: Array<KClass<*>>,
) : (Scope, ParametersHolder) -> ViewModel {
    // Each constructor argument is looked up in the scope by its class.
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Both arguments come from lookups run left to right; passed parameters are
        // never read.
        return factory(scope.get<Any?>(argumentClasses[0]), scope.get<Any?>(argumentClasses[1]))
    }
}
