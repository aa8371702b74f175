package com.welsalia.common.module

/**
 * Deferred action that calls continueToMain on the splash activity when invoked.
 */
class SplashContinueLambda(
    private val activity: AhzySplashActivity,
) : () -> Unit {
    override fun invoke() {
        activity.continueToMain()
    }
}
