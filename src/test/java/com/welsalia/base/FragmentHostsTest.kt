/*
 * Checks that ActivityContext opens a fragment by class in two host activities:
 * FragmentContainActivity through startFragment, and FragmentAttachActivity through start with
 * argument pairs. Each host is built by Robolectric from the intent the first activity tried to
 * start. Its fragment manager is then asked what sits in appRoot.
 */
package com.welsalia.base

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.util.ActivityContext
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Public with a no-argument constructor, so a host can create it from its class name.
 */
class PlainFragment : Fragment()

@RunWith(RobolectricTestRunner::class)
class FragmentHostsTest {
    @After
    fun tearDown() {
        // Stopped so the next test can start Koin again.
        stopKoin()
    }

    @Test
    fun activityContextOpensTheNamedFragmentInEitherHost() {
        // FragmentAttachActivity asks Koin for the Context, as the app registers it
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        ActivityContext(activity).startFragment(PlainFragment::class.java)
        // Takes the intent the activity started and removes it from the shadow's queue, so the
        // next read gets the following one.
        val containIntent = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentContainActivity::class.java.name, containIntent.component!!.className)
        val contain = Robolectric.buildActivity(FragmentContainActivity::class.java, containIntent).setup().get()
        assertTrue(contain.supportFragmentManager.findFragmentById(R.id.appRoot) is PlainFragment)

        // The pair becomes an argument of the fragment, which is read back below.
        ActivityContext(activity).start<PlainFragment, FragmentAttachActivity>("hotWord" to "drama")
        val attachIntent = shadowOf(activity).nextStartedActivity
        val attach = Robolectric.buildActivity(FragmentAttachActivity::class.java, attachIntent).setup().get()
        val fragment = attach.supportFragmentManager.findFragmentById(R.id.appRoot)
        assertTrue(fragment is PlainFragment)
        assertEquals("drama", fragment!!.requireArguments().getString("hotWord"))
    }
}
