/*
 * Checks that an ad income upload that fails is kept and sent again by RetryManager.retryAll once
 * a backend is listening. The test's Koin graph points AdvertisingApi at a local port with nothing
 * on it at first, so the upload fails. A BackendServer is then started on that port, a replay is
 * run, and the server's log is read.
 */
package com.welsalia.advertising

import api.AdvertisingApi
import backend.BackendServer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welsalia.common.data.bean.StoreAdvertisingAdIncome
import com.welsalia.retry.RetryManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class AdvertisingRetryTest {
    // The backend's port, free until the server is started there
    private val port = BackendServer().let { it.port.also { _ -> it.stop() } }
    private lateinit var server: BackendServer
    /**
     * The Kotlin reflection adapter factory lets Moshi read and write Kotlin classes without
     * generated adapters.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    init {
        // Runs once per test instance, before the test. The API is a factory, so each lookup
        // builds a new Retrofit client on the fixed port.
        startKoin {
            modules(module {
                single { moshi }
                factory<AdvertisingApi> {
                    Retrofit.Builder().baseUrl("http://127.0.0.1:$port/").addConverterFactory(MoshiConverterFactory.create(moshi)).build()
                        .create(AdvertisingApi::class.java)
                }
            })
        }
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun failedIncomeUploadIsStoredAndSentOnReplay() = runBlocking {
        val plugin = AdvertisingPluginImpl()
        plugin.init(RuntimeEnvironment.getApplication(), "adv")
        // No server is on the port yet, so the call fails and returns false. isRetry false marks
        // it as a first attempt.
        assertFalse(plugin.collectAdIncomeInternal(StoreAdvertisingAdIncome(1.5, "shortcut_uninstall"), isRetry = false))
        server = BackendServer(port)
        // Replays what was stored. The request must reach the newly started server exactly once,
        // carrying the operation name.
        RetryManager.retryAll()
        val sent = server.received("/store-advertising/app/ad_income/collect")
        assertEquals(1, sent.size)
        assertTrue(sent[0].body.contains("shortcut_uninstall"))
    }
}
