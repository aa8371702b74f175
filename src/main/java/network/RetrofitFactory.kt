package network

import com.squareup.moshi.Moshi
import com.welsalia.common.data.bean.HttpLog
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import net.CommonHeaders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import repository.AppRepository
import retrofit2.Retrofit

/**
 * Builds the Retrofit clients of the app's APIs on one OkHttp client that adds CommonHeaders to
 * every request and retries the calls that ask for it with the RETRY_COUNT header.
 */
object RetrofitFactory {

    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(CommonHeadersInterceptor)
            .addInterceptor(RetryInterceptor)
            .addInterceptor(HttpLogInterceptor)
            .build()
    }

    fun genRetrofitClient(params: RetrofitConfig, baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .also { params.configure(it) }
            .build()

    /** A header the call sets itself is kept. */
    private object CommonHeadersInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val builder = request.newBuilder()
            CommonHeaders.headers.forEach { (name, value) ->
                if (request.header(name) == null) builder.header(name, value)
            }
            return chain.proceed(builder.build())
        }
    }

    /** Sends the request again, up to RETRY_COUNT more times, after an I/O failure; the header itself is not sent. */
    private object RetryInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val retryCount = chain.request().header("RETRY_COUNT")?.toIntOrNull() ?: 0
            val request = chain.request().newBuilder().removeHeader("RETRY_COUNT").build()
            var attempt = 0
            while (true) {
                try {
                    return chain.proceed(request)
                } catch (e: IOException) {
                    if (attempt++ >= retryCount) throw e
                }
            }
        }
    }

    /**
     * Writes each request ("METHOD URL") and its answer (null when none came) to the log that
     * HttpLogActivity shows. The log is a debugging aid: a failed write leaves the call alone.
     */
    private object HttpLogInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val reqTime = System.currentTimeMillis()
            var body: String? = null
            try {
                val response = chain.proceed(request)
                body = response.peekBody(Long.MAX_VALUE).string()
                return response
            } finally {
                runCatching {
                    AppRepository.addHttpLog(HttpLog(reqTime, System.currentTimeMillis(), "${request.method} ${request.url}", body))
                }
            }
        }
    }
}
