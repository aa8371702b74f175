/*
 * Koin factory for the base AhzyViewModel that resolves the Application from the scope and never
 * reads injected parameters.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AhzyViewModelDefinition : Function2<Scope, ParametersHolder, AhzyViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AhzyViewModel {
        return AhzyViewModel(scope.get<Application>())
    }
}
