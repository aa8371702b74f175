/*
 * Keeps one shared stack of activity records in push order. Removal drops the first record holding
 * the same activity instance, and does nothing when no record matches.
 */
package com.welsalia.base.util

import android.app.Activity
import java.util.Stack

object ActivityStack {

    @JvmField
    val activityStack = Stack<ActivityRecord>()

    @JvmStatic
    fun pushActivity(activity: Activity) {
        val activityName = activity::class.java.simpleName
        activityStack.add(ActivityRecord(activity, activityName))
    }

    @JvmStatic
    fun removeActivity(activity: Activity) {
        activityStack.firstOrNull { activity == it.activity }?.run {
            activityStack.remove(this)
        }
    }

    class ActivityRecord(val activity: Activity, activityName: String)
}
