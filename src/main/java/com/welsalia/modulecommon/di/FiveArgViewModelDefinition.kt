package com.welsalia.modulecommon.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class FiveArgViewModelDefinition(
    private val factory: (Any?, Any?, Any?, Any?, Any?) -> ViewModel,
    private val argumentClasses: Array<KClass<*>>,
) : (Scope, ParametersHolder) -> ViewModel {
    // Each constructor argument is looked up in the scope by its class.
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Five lookups fill the factory's slots in order; supplied parameters are
        // ignored, so callers cannot override arguments.
        return factory(scope.get<Any?>(argumentClasses[0]), scope.get<Any?>(argumentClasses[1]), scope.get<Any?>(argumentClasses[2]), scope.get<Any?>(argumentClasses[3]), scope.get<Any?>(argumentClasses[4]))
    }
}
