package com.njjlg.free.data.net

import network.RetrofitConfig
import network.RetrofitFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Client parameters of the ring, video, ring-back, cost and download APIs (com.njjlg.free.di providers).
 */
class ApiConfig : RetrofitConfig {
    override fun configure(builder: Retrofit.Builder) {
        builder.addConverterFactory(MoshiConverterFactory.create(RetrofitFactory.moshi))
    }
}
