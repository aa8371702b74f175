package network

import retrofit2.Retrofit

/**
 * Client parameters of one API: what it adds to the Retrofit builder (converters, call adapters)
 * once the base URL and the HTTP client are set.
 */
interface RetrofitConfig {
    fun configure(builder: Retrofit.Builder)
}
