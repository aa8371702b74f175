package com.welsalia.modulecommon

import com.welsalia.base.ktx.SpMutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preference.LaunchBlock

@RunWith(RobolectricTestRunner::class)
class SpMutableLiveDataTest {
    @Test
    fun keepsTheStoredValueAcrossInstances() {
        LaunchBlock.appProvider = { RuntimeEnvironment.getApplication() }
        SpMutableLiveData(true).setValue(false)
        assertEquals(false, SpMutableLiveData(true).value)
    }
}
