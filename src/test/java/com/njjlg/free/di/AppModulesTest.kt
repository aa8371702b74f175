/*
 * Starts MyApplication under Robolectric and checks the Koin graph its own startup builds. That
 * graph holds one shared RingRepository with a Retrofit-made API on it, the data cache directory,
 * and a new PlayViewModel per request.
 */
package com.njjlg.free.di

import com.njjlg.free.data.source.RingRepository
import com.njjlg.free.module.home.new_file.PlayViewModel
import com.welsalia.djfire.MyApplication
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AppModulesTest {

    @After
    fun tearDown() {
        // Koin's global context can be started only once, so it is stopped after each test to let
        // the next application start it again.
        stopKoin()
    }

    /** The application's own Koin start loads the com.njjlg.free.di modules: the repository over its four APIs, the cache dir, a view model. */
    @Test
    fun applicationKoinResolvesRingRepositoryCacheDirAndViewModels() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        val repository = koin.get<RingRepository>()
        assertSame(repository, koin.get<RingRepository>())
        // Retrofit implements API interfaces with dynamic proxies, so the API's class extends
        // java.lang.reflect.Proxy.
        assertEquals(java.lang.reflect.Proxy::class.java, repository.ringCostApi.javaClass.superclass)
        // Expects the external cache dir, or the internal one when there is no external dir.
        assertEquals(app.externalCacheDir ?: app.cacheDir, koin.get<File>(AppModules.dataCacheDirQualifier))
        // Two lookups give two instances, so the view model is not shared.
        assertNotSame(koin.get<PlayViewModel>(), koin.get<PlayViewModel>())
    }
}
