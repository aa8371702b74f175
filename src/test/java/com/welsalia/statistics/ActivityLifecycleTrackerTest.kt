/*
 * Registers an ActivityLifecycleTracker on the application and checks that ActivityRegistry holds
 * a Robolectric activity after create and no longer holds it after destroy.
 */
package com.welsalia.statistics

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleTrackerTest {
    @Test
    fun registryHoldsActivitiesFromCreateToDestroy() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        // create() alone is enough for the activity to be listed.
        assertTrue(controller.get() in ActivityRegistry.activities)
        controller.destroy()
        assertFalse(controller.get() in ActivityRegistry.activities)
    }
}
