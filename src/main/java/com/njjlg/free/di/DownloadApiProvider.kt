/*
 * Koin definition that builds the DownloadApi Retrofit service on its own OkHttp client rather
 * than through RetrofitFactory, with connect, read and write timeouts of 10 * 1000 = 10,000 ms
 * each.
 */
package com.njjlg.free.di

import com.njjlg.free.data.net.ApiConfig
import com.njjlg.free.data.net.DownloadApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import api.ServerUrls

object DownloadApiProvider : Function2<Scope, ParametersHolder, DownloadApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): DownloadApi {

        val apConfig = scope.get<ApiConfig>()
        val builder = Retrofit.Builder()
        builder.baseUrl(ServerUrls.baseUrl())
        val httpBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(10 * 1000.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(10 * 1000.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(10 * 1000.toLong(), TimeUnit.MILLISECONDS)

        builder.callFactory(httpBuilder.build())
        // configure runs after the base URL and client are set, so if it sets them again its
        // values win.
        apConfig.configure(builder)
        return builder.build().create(DownloadApi::class.java)
    }
}
