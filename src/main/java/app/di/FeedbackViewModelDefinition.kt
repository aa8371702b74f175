/*
 * Koin factory for FeedbackViewModel that resolves the Application and the AhzyApi singleton from
 * the scope; injected parameters are not read.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbackViewModelDefinition : Function2<Scope, ParametersHolder, FeedbackViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FeedbackViewModel {
        return FeedbackViewModel(scope.get<Application>(), scope.get<AhzyApi>())
    }
}
