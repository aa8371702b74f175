/*
 * Koin definition that returns a cache directory, preferring the app's external cache and falling
 * back to internal cache storage.
 */
package com.njjlg.free.di

import android.content.Context
import java.io.File
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CacheDirProvider : Function2<Scope, ParametersHolder, File> {
    override fun invoke(scope: Scope, params: ParametersHolder): File {
        val androidContext: Context = try {
            scope.get<Context>()
        } catch (e: Exception) {
            // Any failure to resolve a Context is rethrown as MissingAndroidContextException,
            // dropping the original exception.
            throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
        }
        // externalCacheDir is null when external storage is unavailable.
        return androidContext.externalCacheDir?:androidContext.cacheDir
    }
}
