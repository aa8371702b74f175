/*
 * Koin factory for AhzyVipServiceComplaintViewModel that resolves both the Application and AhzyApi
 * from the scope, so resolution fails unless AhzyApi is registered, as netModule does.
 */
package app.di

import android.app.Application
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AhzyVipServiceComplaintViewModelDefinition : Function2<Scope, ParametersHolder, AhzyVipServiceComplaintViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AhzyVipServiceComplaintViewModel {
        return AhzyVipServiceComplaintViewModel(scope.get<Application>(), scope.get<AhzyApi>())
    }
}
