/*
 * Koin factory for AhzyMineViewModel that needs only the Application from the scope, so callers
 * pass no parameters.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AhzyMineViewModelDefinition : Function2<Scope, ParametersHolder, AhzyMineViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AhzyMineViewModel {
        return AhzyMineViewModel(scope.get<Application>())
    }
}
