package com.welsalia.topon.module.reward

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay

class RewardAdTimeoutCoroutine(
    private val timeout: Long,
    private val timeoutCallback: () -> Unit,
    private val activity: FragmentActivity
) {
    suspend fun execute() {
        delay(timeout)
        // A wait already shown was removed, so the timeout does not fire after the ad.
        if (RewardAdManager.pendingRewardAds.removeAll { it.activity == activity }) timeoutCallback()
    }
}
