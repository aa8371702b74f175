package com.welsalia.common.net

import com.squareup.moshi.Moshi
import com.welsalia.common.module.base.AhzyHttpException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Turns an AhzyApi answer with an error status and the common envelope into AhzyHttpException,
 * whose code() is the HTTP status (401: signed out, 424: token to refresh). Other answers pass.
 */
class AhzyCallAdapterFactory(private val moshi: Moshi) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType() = responseType
            override fun adapt(call: Call<Any>): Call<Any> = AhzyCall(call)
        }
    }

    private inner class AhzyCall<T>(private val delegate: Call<T>) : Call<T> by delegate {

        override fun clone(): Call<T> = AhzyCall(delegate.clone())

        override fun enqueue(callback: Callback<T>) = delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val errorBody = response.errorBody() ?: return callback.onResponse(this@AhzyCall, response)
                // Read once here; the response handed on carries a copy its handlers can read again.
                val bytes = errorBody.bytes()
                val errorResponse = Response.error<T>(bytes.toResponseBody(errorBody.contentType()), response.raw())
                val envelope = runCatching { moshi.adapter(AhzyCommonResponse::class.java).fromJson(bytes.decodeToString()) }.getOrNull()
                if (envelope == null) callback.onResponse(this@AhzyCall, errorResponse)
                else callback.onFailure(this@AhzyCall, AhzyHttpException(errorResponse, envelope))
            }

            override fun onFailure(call: Call<T>, t: Throwable) = callback.onFailure(this@AhzyCall, t)
        })
    }
}
