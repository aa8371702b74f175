/*
 * Koin definition that builds the RingCostApi Retrofit service through RetrofitFactory, from the
 * scope's ApiConfig and the ServerUrls base URL.
 */
package com.njjlg.free.di

import com.njjlg.free.data.net.ApiConfig
import com.njjlg.free.data.net.RingCostApi
import network.RetrofitFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import api.ServerUrls

object RingCostApiProvider : Function2<Scope, ParametersHolder, RingCostApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): RingCostApi {
        // ApiConfig is resolved from this scope (the data module registers it).
        val apConfig = scope.get<ApiConfig>()
        // If ApiConfig cannot be resolved, scope.get throws before any Retrofit instance is built.
        return RetrofitFactory.genRetrofitClient(
            apConfig,
            ServerUrls.baseUrl()
        ).create(RingCostApi::class.java)
    }
}
