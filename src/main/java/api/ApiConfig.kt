package api

import network.RetrofitConfig
import network.RetrofitFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Client parameters of AdvertisingApi, whose calls return the whole envelope.
 */
class ApiConfig : RetrofitConfig {
    override fun configure(builder: Retrofit.Builder) {
        builder.addConverterFactory(MoshiConverterFactory.create(RetrofitFactory.moshi))
    }
}
