/*
 * Tests the canUseAdvanced gate and its mapper. Both are false with no user or a non-VIP user and
 * true for a VIP. They are also true with no user while AdAuditGuard's option info reports
 * "AUDITING". The user LiveData and adOptionInfo are global, so tearDown resets them.
 */
package com.welsalia.common.vip

import android.content.pm.Signature
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.common.util.AdAuditGuard
import com.welsalia.djfire.MyApplication
import com.welsalia.modulecommon.util.canUseAdvanced
import com.welsalia.modulecommon.util.canUseAdvancedMapper
import kotlinx.coroutines.runBlocking
import net.CommonHeaders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class VipGateAndPayTest {

    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private var server: BackendServer? = null

    @After
    fun tearDown() {
        server?.stop()
        stopKoin()
        CommonHeaders.headers.clear()
        AdAuditGuard.adOptionInfo = null
        AhzyGlobalLiveData.AhzyUserLiveData.value = null
    }

    @Test
    fun advancedFeaturesOnlyForAVipUserOrARestrictedDevice() {
        // With no user and no option info the gate is false.
        assertFalse(canUseAdvanced)
        AhzyGlobalLiveData.AhzyUserLiveData.value = User(false)
        assertFalse(canUseAdvanced)
        // A user whose VIP flag is null counts as not a VIP.
        assertFalse(canUseAdvancedMapper.apply(User(null)))
        AhzyGlobalLiveData.AhzyUserLiveData.value = User(true)
        assertTrue(canUseAdvanced)
        assertTrue(canUseAdvancedMapper.apply(User(true)))

        AhzyGlobalLiveData.AhzyUserLiveData.value = null
        // The audit state alone opens the gate: the user is null here, and the mapper also returns
        // true for a null user.
        AdAuditGuard.adOptionInfo = AdOptionInfo("AUDITING", null, null)
        assertTrue(canUseAdvanced)
        assertTrue(canUseAdvancedMapper.apply(null))
    }
}
