/*
 * Keeps ActivityRegistry in step with the Activity lifecycle by adding each Activity when it is
 * created and removing it when it is destroyed, so the registry lists the Activities a crash may
 * finish.
 */
package com.welsalia.statistics

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityRegistry.activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityRegistry.activities.remove(activity)
    }
}
