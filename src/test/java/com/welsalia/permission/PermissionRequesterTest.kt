/*
 * Runs PermissionRequester's extension calls on a FragmentActivity and on a fragment, answering
 * the system request by hand through the activity's result callback. The granted case checks the
 * rationale dialog text, the success action and that the dialog reference is cleared. The denied
 * case checks the denied callback and the toast. Koin is started with the application in init,
 * before the activity field is built, and stopped after each test.
 */
package com.welsalia.permission

import android.Manifest
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.databinding.BaseFragmentContainLayoutBinding
import com.welsalia.common.R
import com.welsalia.permission.PermissionRequester.requestPermission
import com.welsalia.permission.PermissionRequester.requestPermissions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
class PermissionRequesterTest {
    /**
     * A minimal MYBaseFragment host with a plain BaseViewModel, so that requestPermissions can be
     * called from a fragment.
     */
    class HostFragment : com.njjlg.free.module.base.MYBaseFragment<BaseFragmentContainLayoutBinding, BaseViewModel>() {
        /**
         * Lazy because requireActivity fails until the fragment is attached.
         */
        private val model by lazy { BaseViewModel(requireActivity().application) }
        override fun getViewModel() = model
    }

    // The app's Koin holds the application (AhzyCommonManager reads it there).
    init {
        // Runs ahead of the activity field below, since initializers and init blocks run in
        // declaration order.
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
    }

    @After
    fun tearDown() = stopKoin()

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Feeds one result for the last recorded request back to the activity, then idles the main
     * looper so the callbacks queued from it run.
     */
    private fun answer(result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        // intArrayOf(result) has one entry, matching the single permission each test requests.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun grantedPermissionRunsTheSuccessAction() {
        var succeeded = false
        activity.requestPermission(Manifest.permission.CAMERA, "拍照需要相机权限", "没有相机权限") { succeeded = true }
        // Idling lets the rationale dialog show before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        val rationale = PermissionRequester.rationaleDialog!!.requireDialog().findViewById<TextView>(R.id.tv_desc)
        assertEquals("拍照需要相机权限", rationale.text.toString())
        // The grant is recorded in the shadow first, so any permission check made after the answer
        // sees CAMERA as granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // 0 is PackageManager.PERMISSION_GRANTED.
        answer(0)
        assertTrue(succeeded)
        assertNull(PermissionRequester.rationaleDialog)
    }

    @Test
    fun deniedPermissionToastsAndRunsTheDeniedCallback() {
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val fragment = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var denied = false
        var succeeded = false
        fragment.requestPermissions(listOf(Manifest.permission.CAMERA), "拍照需要相机权限", "没有相机权限", { denied = true }) { succeeded = true }
        // -1 is PackageManager.PERMISSION_DENIED.
        answer(-1)
        assertTrue(denied && !succeeded)
        assertEquals("没有相机权限", ShadowToast.getTextOfLatestToast())
    }
}
