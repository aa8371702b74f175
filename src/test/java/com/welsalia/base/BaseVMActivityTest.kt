/*
 * Checks BaseVMActivity through a small subclass. The view model is preloaded once at creation,
 * and the binding sits in appContent under the top bar. Loading and normal page states set through
 * the view model must reach the activity's state view.
 */
package com.welsalia.base

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.databinding.BaseFragmentContainLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Counts onPreload calls so the test can see how often the base class triggers them.
 */
class CountingViewModel(application: Application) : BaseViewModel(application) {
    var preloads = 0
    override fun onPreload() {
        preloads++
    }
}

class TestVMActivity : BaseVMActivity<BaseFragmentContainLayoutBinding, CountingViewModel>() {
    /**
     * Lazy, so the provider is first used only once the activity is attached. ViewModelProvider
     * returns the same model on each call.
     */
    private val model by lazy { ViewModelProvider(this)[CountingViewModel::class.java] }
    override fun getViewModel() = model
    override fun onInit(savedInstanceState: android.os.Bundle?) {}
    /**
     * Root of the inflated binding.
     */
    val content get() = mViewBinding.root
    val stateShowing get() = mStateView.isShowing
}

@RunWith(RobolectricTestRunner::class)
class BaseVMActivityTest {
    @Test
    fun showsBindingUnderToolbarAndPageStatesThroughStateView() {
        val activity = Robolectric.buildActivity(TestVMActivity::class.java).setup().get()
        val model = activity.getViewModel()
        // setup runs the whole creation once, and preload ran exactly once during it.
        assertEquals(1, model.preloads)

        // the binding sits in appContent, below the shared QMUITopBar
        assertNotNull(activity.topBar)
        assertEquals(R.id.appContent, (activity.content.parent as View).id)
        assertTrue(activity.topBar!!.top <= activity.content.top)

        model.showLoading("loading")
        // The state is applied on the main thread, so the looper is run until it shows.
        waitUntil { activity.stateShowing }
        // the state layer is laid over the content in the same frame
        assertEquals(2, (activity.content.parent as ViewGroup).childCount)
        model.showNormal()
        waitUntil { !activity.stateShowing }
    }
}
