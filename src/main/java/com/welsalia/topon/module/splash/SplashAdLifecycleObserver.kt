package com.welsalia.topon.module.splash

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welsalia.common.R
import splash.SplashAdLoader

/**
 * Gives the loader its ad container while the screen exists, and allows one cache reload each
 * time the screen resumes; none after it is destroyed.
 */
class SplashAdLifecycleObserver(private val loader: SplashAdLoader) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        loader.adContainer = loader.activity.findViewById(R.id.splashAdContainer)
    }

    override fun onResume(owner: LifecycleOwner) {
        loader.adLoadPending = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        loader.adLoadPending = false
        loader.adContainer = null
    }
}
