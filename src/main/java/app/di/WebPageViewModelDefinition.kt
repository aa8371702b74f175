/*
 * Koin factory for WebPageViewModel that resolves the Application and the AhzyApi singleton from
 * the scope, so netModule must be loaded too.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebPageViewModelDefinition : Function2<Scope, ParametersHolder, WebPageViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WebPageViewModel {
        return WebPageViewModel(scope.get<Application>(), scope.get<AhzyApi>())
    }
}
