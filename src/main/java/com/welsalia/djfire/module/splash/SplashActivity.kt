/*
 * Runs the launch screen: it chooses a splash ad placement, retries once when a display fails, and
 * fills a progress bar for about five seconds before opening MainActivity. The timer starts from
 * onCreate when the stored agreement flag is set, otherwise from onAgreed. The ad-failure path and
 * the timer share timerProgress and splashFinished.
 */
package com.welsalia.djfire.module.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import com.welsalia.base.util.ActivityContext
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.util.AdAuditGuard
import com.welsalia.djfire.R
import com.welsalia.djfire.module.main.MainActivity
import com.welsalia.topon.TopOnGlobalCallBack
import com.qmuiteam.qmui.util.QMUIStatusBarHelper as StatusBarHelper
import java.util.Timer
import java.util.TimerTask

class SplashActivity : AhzySplashActivity() {

    /**
     * Set on the first failed display, not when an ad shows; it switches the placement and blocks
     * a second retry.
     */
    private var firstAdShown: Boolean = false
    private var hotLaunchFirstAdShown: Boolean = false

    private var progressBar: ProgressBar? = null
    private var timer: Timer? = null
    private var timerProgress = 0
    private var splashFinished: Boolean = true

    override val adConfigs: List<AhzySplashActivity.AdConfig> = listOf(
        AhzySplashActivity.AdConfig(
            arrayOf("TOPON_INTERSTITIAL_PLACEMENT_ID"), TopOnGlobalCallBack.AdType.INTERSTITIAL
        ),
        AhzySplashActivity.AdConfig(
            arrayOf("TOPON_REWARD_PLACEMENT_ID"), TopOnGlobalCallBack.AdType.REWARD
        )
    )

    override val layoutId: Int
        get() = R.layout.ahzy_activity_splash

    /**
     * Cold launches ask for the first-splash placement until one display has failed; hot launches
     * always get the regular placement.
     */
    public override fun splashPlacementId(): String {
        if (!isHotLaunch) {
            if (AdAuditGuard.isOperationAllowed("first_splash_ad") && !firstAdShown) {
                return "TOPON_FIRST_SPLASH_PLACEMENT_ID"
            }
        }
        return "TOPON_SPLASH_PLACEMENT_ID"
    }

    override fun onDisplayAdFailed() {
        super.onDisplayAdFailed()
        if (!isHotLaunch) {
            // First failure on a cold launch: marking firstAdShown switches splashPlacementId to
            // the regular placement, and showAdNow retries with it.
            if (AdAuditGuard.isOperationAllowed("first_splash_ad") && !firstAdShown) {
                firstAdShown = true
                showAdNow()
                return
            } else {
                // Second failure: open MainActivity directly; the next tick turns 100 into 101, so
                // the timer never starts it again.
                timerProgress = 100
                splashFinished = true
                val starter = ActivityContext(this)
                starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                starter.startActivity(MainActivity::class.java, null)
                finish()
            }
        } else {
            // On a hot launch the retry asks for the same regular placement, since
            // splashPlacementId skips the first-splash case here.
            if (AdAuditGuard.isOperationAllowed("first_splash_ad") && !hotLaunchFirstAdShown) {
                hotLaunchFirstAdShown = true
                showAdNow()
                return
            } else {
                timerProgress = 100
                splashFinished = true
            }
            // Hot launches close the splash without starting MainActivity.
            finish()
        }
    }

    override fun onAgreed() {
        super.onAgreed()
        startSplashTimer()
    }

    private fun startSplashTimer() {
        // The null check keeps onCreate and onAgreed from scheduling twice, since timerTask is a
        // single instance and a Timer rejects a task that is already scheduled.
        if (null == timer) {
            timer = Timer()
            progressBar = findViewById(R.id.pb_load)
            progressBar?.isEnabled = false
            // No delay and a 50 ms period: 100 ticks, about 5 seconds, bring the bar to 100.
            timer?.schedule(timerTask, 0L, 50L)
        }
    }

    private val timerTask: TimerTask = object : TimerTask() {
        @SuppressLint("SetTextI18n")
        override fun run() {
            runOnUiThread({
                timerProgress += 1
                progressBar?.progress = timerProgress
                // Exact equality fires once; later ticks pass 100 and do nothing until onDestroy
                // cancels the timer.
                if (timerProgress == 100 && splashFinished) {
                    val starter = ActivityContext(this@SplashActivity)
                    starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    starter.startActivity(MainActivity::class.java, null)
                    finish()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.translucent(this)
        StatusBarHelper.setStatusBarLightMode(this)
        val sp = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        val isAgreed: Boolean = sp.getBoolean("sp_is_agreement", false)
        if (isAgreed) {
            startSplashTimer()
        }
    }

    override fun onDestroy() {
        // The timer's thread would otherwise tick on for the finished screen.
        timer?.cancel()
        super.onDestroy()
    }
}
