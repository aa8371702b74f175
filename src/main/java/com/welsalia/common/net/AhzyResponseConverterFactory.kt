package com.welsalia.common.net

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads AhzyApi's answers: each comes in the common envelope (AhzyCommonResponse) and the call
 * returns its data. Retrofit's suspend calls cannot return null, so a call declared Any? returns
 * Unit when there is no data.
 */
class AhzyResponseConverterFactory(private val moshi: Moshi) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val envelopeAdapter = moshi.adapter(AhzyCommonResponse::class.java)
        val dataAdapter = moshi.adapter<Any>(type)
        return Converter<ResponseBody, Any> { body ->
            val data = body.use { envelopeAdapter.fromJson(it.source()) }?.data
            dataAdapter.fromJsonValue(data) ?: Unit.takeIf { type == Any::class.java }
        }
    }
}
