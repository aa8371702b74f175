package app.di2

import androidx.constraintlayout.core.OooO0O0_2
import com.njjlg.free.data.net.ApiConfig
import com.njjlg.free.data.net.RingApi
import network.RetrofitFactory
import org.koin.core.scope.Scope
import parameter.FactoryParams
import api.ServerUrls

object RingApiProvider : Function2<Scope, FactoryParams, RingApi> {
    override fun invoke(scope: Scope, params: FactoryParams): RingApi {

        // ApiConfig is resolved from this scope and params; the cast fails at creation if the
        // resolved value is not an ApiConfig.
        val apConfig = OooO0O0_2.OooO00o(scope,
            "\$this\$single",
            params,
            "it",
            ApiConfig::class.java,
            null,
            null) as ApiConfig
        // The base URL is read each time this provider runs, so later URL changes reach only newly
        // created clients.
        return RetrofitFactory.genRetrofitClient(
            apConfig,
            ServerUrls.baseUrl()
        ).create(RingApi::class.java)
    }
}
