/*
 * Run after a delay, it clears the tracker's resumed flag only while the activity is still paused.
 */
package com.welsalia.base.arch

/**
 * kind 3: ActivityLifecycleTracker 的后台检查，暂停 500ms 后仍未恢复则视为进入后台
 */
class BackgroundCheck(private val kind: Int, private val target: Any, private val arg: Any) : Runnable {
    override fun run() {
        // Any other kind does nothing.
        when (kind) {
            3 -> {
                val tracker = target as ActivityLifecycleTracker
                if (tracker.isPaused) {
                    tracker.hasResumed = false
                }
            }
        }
    }
}
