/*
 * Koin factory for WeChatLoginViewModel that takes a Bundle passed as the first injected parameter
 * and the Application from the scope.
 */
package app.di

import android.app.Application
import android.os.Bundle
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import org.koin.core.error.NoParameterFoundException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

internal object WeChatLoginViewModelDefinition :
    Function2<Scope, ParametersHolder, WeChatLoginViewModel> {
    override operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): WeChatLoginViewModel {
        // The Bundle is expected as the first injected parameter
        val clazz = Bundle::class
        val values = parametersHolder.values
        // An empty parameter list fails early with NoParameterFoundException naming Bundle instead
        // of an index error.
        if (values.size <= 0) {
            throw NoParameterFoundException(
                "Can't get injected parameter #0 from $parametersHolder for type '${clazz.getFullName()}'"
            )
        }
        // A first value of any other type makes this cast throw ClassCastException.
        val bundle: Bundle = values[0] as Bundle
        return WeChatLoginViewModel(scope.get<Application>(), bundle)
    }
}
