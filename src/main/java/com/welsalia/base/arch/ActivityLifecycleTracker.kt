/*
 * Tracks the activity in front and whether the app has gone to the background. Each pause
 * schedules a BackgroundCheck 500ms later, and the next resume cancels it. Switching between two
 * activities (one pauses, the next resumes) therefore never lets the check run.
 */
package com.welsalia.base.arch

import android.app.Activity
import android.os.Handler
import androidx.annotation.CallSuper
import lifecycle.SimpleActivityLifecycleCallbacks

/**
 * 监听当前活动 Activity 的生命周期
 */
abstract class ActivityLifecycleTracker : SimpleActivityLifecycleCallbacks() {
    var hasResumed = false
    var isPaused = true
    var currentActivity: Activity? = null

    val handler = Handler()
    var backgroundCheck: BackgroundCheck? = null

    abstract fun onFirstResume(activity: Activity)

    @CallSuper
    final override fun onActivityPaused(activity: Activity) {
        isPaused = true

        backgroundCheck?.let { handler.removeCallbacks(it) }
        // 延迟 500ms 执行，期间有 Activity 恢复则被取消
        backgroundCheck = BackgroundCheck(3, this, activity)
        handler.postDelayed(backgroundCheck!!, 500L)
    }

    @CallSuper
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // hasResumed is only ever set to true, so onFirstResume runs once for each tracker
        // instance.
        if (!hasResumed) {
            onFirstResume(activity)
        }
        isPaused = false
        hasResumed = true

        // This cancels the check queued by the last pause, which is what keeps a quick activity
        // switch from counting as going to the background.
        backgroundCheck?.let { handler.removeCallbacks(it) }
    }
}
