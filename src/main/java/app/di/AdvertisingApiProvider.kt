/*
 * Koin provider that builds the AdvertisingApi Retrofit service, using ApiConfig for client
 * settings.
 */
package app.di

import policy.PolicyUrls
import api.AdvertisingApi
import api.ApiConfig
import network.RetrofitFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdvertisingApiProvider : Function2<Scope, ParametersHolder, AdvertisingApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AdvertisingApi {
        return RetrofitFactory.genRetrofitClient(
            params = ApiConfig(),
            baseUrl = "${PolicyUrls.scheme}://${PolicyUrls.host}:${PolicyUrls.port}/",
        ).create(AdvertisingApi::class.java)
    }

}
