package api

import android.content.Context
import com.squareup.moshi.Moshi
import com.welsalia.common.R
import com.welsalia.common.net.AhzyCallAdapterFactory
import com.welsalia.common.net.AhzyResponseConverterFactory
import network.RetrofitConfig
import network.RetrofitFactory
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's server. Its address is the setting server_scheme, server_host and server_port
 * (res/values/net.xml). As client parameters it reads AhzyApi's answers: a call returns the data
 * of the common envelope, and an error envelope becomes AhzyHttpException.
 */
class ServerUrls : RetrofitConfig {

    override fun configure(builder: Retrofit.Builder) {
        val moshi: Moshi = RetrofitFactory.moshi
        builder.addCallAdapterFactory(AhzyCallAdapterFactory(moshi))
            .addConverterFactory(AhzyResponseConverterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
    }

    companion object {
        /** Read from the application context that Koin holds. */
        @JvmStatic
        fun baseUrl(): String {
            val context = KoinJavaComponent.get<Context>(Context::class.java)
            return context.getString(R.string.server_scheme) + "://" + context.getString(R.string.server_host) +
                ":" + context.getString(R.string.server_port) + "/"
        }
    }
}
