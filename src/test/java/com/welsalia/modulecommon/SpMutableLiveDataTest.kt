/*
 * Two checks on modulecommon helpers. A value written through one SpMutableLiveData is read back
 * by a new instance with a different default. An ActivityIntentViewModelLambda built for an
 * attached fragment resolves the Koin-declared view model class it is given.
 */
package com.welsalia.modulecommon

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.welsalia.base.ktx.SpMutableLiveData
import com.welsalia.modulecommon.di.ActivityIntentStoreOwnerProvider
import com.welsalia.modulecommon.di.ActivityIntentViewModelLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preference.AppProvider

@RunWith(RobolectricTestRunner::class)
class SpMutableLiveDataTest {
    @Test
    fun keepsTheStoredValueAcrossInstances() {
        // SpMutableLiveData reaches its storage through AppProvider, so the application must be
        // supplied first.
        AppProvider.appProvider = { RuntimeEnvironment.getApplication() }
        SpMutableLiveData(true).setValue(false)
        // The new instance's default of true is not used, because false was stored by the first
        // instance.
        assertEquals(false, SpMutableLiveData(true).value)
    }

    class Probe : ViewModel()

    @Test
    fun theIntentStateLambdaResolvesTheModelItIsGiven() {
        /**
         * Probe is declared as a Koin view model so the lambda has something to resolve; stopKoin
         * at the end releases this context for other tests.
         */
        startKoin { modules(module { viewModel { Probe() } }) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        /**
         * commitNow attaches the fragment at once, so its activity is there when the lambda runs.
         */
        val fragment = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "f").commitNow() }
        val lambda = ActivityIntentViewModelLambda(fragment, null, ActivityIntentStoreOwnerProvider(fragment), null, { Bundle() }, Probe::class)
        assertTrue(lambda() is Probe)
        stopKoin()
    }
}
