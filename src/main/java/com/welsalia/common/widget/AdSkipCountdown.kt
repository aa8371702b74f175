/*
 * Counts the skip label down from 5 to 1 in one-second steps, then shows the plain label and runs
 * the close callback.
 */
package com.welsalia.common.widget

import com.welsalia.common.databinding.AhzyLayoutAuditAdViewBinding
import kotlinx.coroutines.delay

internal suspend fun runAdSkipCountdown(binding: AhzyLayoutAuditAdViewBinding, closeCallback: () -> Unit) {
    for (t in 5 downTo 1) {
        binding.adSkip.setText("跳过 $t")
        delay(1000)
    }
    binding.adSkip.setText("跳过")
    closeCallback()
}
