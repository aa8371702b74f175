/*
 * Application base that only defers to the platform onCreate.
 */
package com.welsalia.base.arch

import android.app.Application

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
