/*
 * Koin definition that creates the RingBackApi Retrofit service through RetrofitFactory with the
 * resolved ApiConfig and the ServerUrls base URL.
 */
package com.njjlg.free.di

import com.njjlg.free.data.net.ApiConfig
import com.njjlg.free.data.net.RingBackApi
import network.RetrofitFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import api.ServerUrls

object RingBackApiProvider : Function2<Scope, ParametersHolder, RingBackApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): RingBackApi {
        // ApiConfig is resolved from this scope (the data module registers it).
        val apConfig = scope.get<ApiConfig>()
        // Retrofit.create returns a dynamic proxy whose methods map to the interface's annotated
        // HTTP calls.
        return RetrofitFactory.genRetrofitClient(
            apConfig,
            ServerUrls.baseUrl()
        ).create(RingBackApi::class.java)
    }
}
