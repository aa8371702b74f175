/*
 * Raises the splash activity's progress by one per step until it reaches 100, pausing a hundredth
 * of waitTime before each step.
 */
package com.welsalia.common.module

import kotlinx.coroutines.delay

class SplashProgressCounter(
    private val activity: AhzySplashActivity,
) {
    suspend fun countProgress() {
        delay(activity.waitTime / 100L)
        while (activity.progress.value!! < 100) {
            activity.progress.value = activity.progress.value!! + 1
            delay(activity.waitTime / 100L)
        }
    }
}
