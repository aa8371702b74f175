/*
 * Builds a full-size image ad for the splash screen and wires up its jump and close buttons. The
 * ad type picks the layout. A splash ad hides the close button and starts a five-second countdown
 * that closes the ad by itself. An interstitial hides the skip label and waits for a tap. The
 * countdown job is kept so that both the close listener and detaching from the window can cancel
 * it, which stops the close callback from running again once the view is gone.
 */
package com.welsalia.common.widget

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyLayoutAuditAdViewBinding
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.module.SplashAdLaunchLambda
import com.welsalia.common.module.SplashContinueLambda
import com.welsalia.common.module.mine.httplog.HttpLogClickListener
import com.welsalia.topon.TopOnGlobalCallBack
import image.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AuditAdView(
    context: AhzySplashActivity,
    adType: TopOnGlobalCallBack.AdType,
    imageUrl: String,
    jumpCallback: SplashAdLaunchLambda,
    closeCallback: SplashContinueLambda
) : FrameLayout(context) {
    /**
     * Null for every type other than splash, since only splash ads run a countdown.
     */
    val countdownJob: Job?

    init {
        val binding = DataBindingUtil.inflate<AhzyLayoutAuditAdViewBinding>(
            LayoutInflater.from(context),
            R.layout.ahzy_layout_audit_ad_view,
            this,
            true
        )
        countdownJob = when (adType) {
            TopOnGlobalCallBack.AdType.SPLASH -> {
                binding.adClose.isVisible = false
                MainScope().launch {
                    runAdSkipCountdown(binding, closeCallback)
                }
            }
            TopOnGlobalCallBack.AdType.INTERSTITIAL -> {
                binding.adSkip.isVisible = false
                null
            }
            else -> null
        }

        ImageLoader.loadImage(binding.adImage, imageUrl, null, null)
        binding.setOnClickJump(HttpLogClickListener(jumpCallback, 1))
        binding.setOnClickClose(WidgetClickListener(0, this, closeCallback))
    }

    override fun onDetachedFromWindow() {
        countdownJob?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        const val defaultValue = 0
    }
}
