/*
 * Serializable no-argument function that calls continueToMain on the held splash activity when
 * invoked.
 */
package com.welsalia.common.module

import java.io.Serializable

class SplashContinueLambda(
    private val activity: AhzySplashActivity,
) : () -> Unit, Serializable {
    override fun invoke() {
        activity.continueToMain()
    }
}
