/*
 * Koin factory that builds an AccountSettingViewModel from the Application resolved in the current
 * scope, ignoring any injected parameters.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountSettingViewModelDefinition :
    Function2<Scope, ParametersHolder, AccountSettingViewModel> {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AccountSettingViewModel {
        return AccountSettingViewModel(scope.get<Application>())
    }
}
