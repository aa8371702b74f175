/*
 * Koin provider for the AhzyApi Retrofit service, with client settings and base URL both taken
 * from ServerUrls; netModule registers it as a single, so the scope shares one instance.
 */
package app.di

import network.RetrofitFactory
import api.ServerUrls
import com.welsalia.common.net.AhzyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AhzyApiProvider: Function2<Scope, ParametersHolder, AhzyApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AhzyApi {
        return RetrofitFactory
            .genRetrofitClient(
                params = ServerUrls(),
                baseUrl = ServerUrls.baseUrl()
            )
            .create(AhzyApi::class.java)
    }
}
