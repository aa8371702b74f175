/*
 * Offers three ways to start a request. Each shows a rationale dialog when the permissions are not
 * yet granted, builds a PermissionRequest, adds each permission once and sends it with a callback
 * that matches the caller type. The dialog is kept in rationaleDialog, one shared slot that every
 * callback dismisses and clears when a result arrives, so a new rationale replaces any stored one.
 * All three requests pass null for settingsCondition, so a permanent denial ends in the callback
 * without a settings redirect or toast.
 */
package com.welsalia.permission

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AhzyCommonManager
import com.njjlg.free.module.base.MYBaseFragment
import com.rainy.dialog.CommonDialog
import com.rainy.dialog.OooO0O0_2
import permissions.PermissionChecker
import permissions.PermissionRequest
import permissions.PermissionUtils

object PermissionRequester {

    /**
     * Set by requestPermission and showRationale, and set back to null by each callback's onDenied
     * and onGranted.
     */
    var rationaleDialog: CommonDialog? = null

    fun FragmentActivity.requestPermission(
        permission: String,
        description: String,
        failMsg: String,
        success: () -> Unit,
    ) {
        val permissions = listOf(permission)
        // Only the rationale is skipped when the permission is already granted; the request below
        // still runs in both cases.
        if (!PermissionChecker.isGranted(this, permissions)) {
            AhzyCommonManager.prepareForPermissionRequest()
            // The dialog is stored before it is shown so that the result callback can find and
            // dismiss it.
            rationaleDialog = OooO0O0_2.OooO0O0(ActivityRationaleListener(this, description))
            rationaleDialog?.OooOo00(this)
        }

        val request = PermissionRequest(this)
        val requestedPermissions = request.permissions
        // containsPermission keeps the same permission from being added twice to the request's
        // list.
        if (!PermissionUtils.containsPermission(permission, requestedPermissions)) {
            requestedPermissions.add(permission)
        }
        request.request(
            ActivityPermissionCallback(
                deniedCallback = null,
                activity = this,
                failMessage = failMsg,
                grantedCallback = success,
                settingsCondition = null,
            )
        )
    }

    fun MYBaseFragment<*, *>.requestWriteSettings(
        success: () -> Unit
    ) {
        // WRITE_SETTINGS is the only permission asked for here, and a denial shows the fragment
        // callback's fixed message.
        showRationale(this, listOf(Manifest.permission.WRITE_SETTINGS), "为了设置来电铃声，我们需要申请修改手机系统设置权限")
        val request = PermissionRequest(this.activity)
        val requestedPermissions = request.permissions
        if (!PermissionUtils.containsPermission(Manifest.permission.WRITE_SETTINGS, requestedPermissions)) {
            requestedPermissions.add(Manifest.permission.WRITE_SETTINGS)
        }
        request.request(
            FragmentPermissionCallback(
                deniedCallback = null,
                fragment = this,
                grantedCallback = success,
                settingsCondition = null,
            )
        )
    }

    fun BaseVMFragment<*, *>.requestPermissions(
        permissions: List<String>,
        description: String,
        failMsg: String,
        denied: (() -> Unit)?,
        success: () -> Unit,
    ) {
        showRationale(this, permissions, description)
        val request = PermissionRequest(activity)
        // Each permission is added once, so [A, B, A] adds only A and B to a list that held
        // neither.
        for (permission in permissions) {
            val requestedPermissions = request.permissions
            if (PermissionUtils.containsPermission(permission, requestedPermissions)) {
                continue
            }
            requestedPermissions.add(permission)
        }
        request.request(
            VmFragmentPermissionCallback(
                deniedCallback = denied,
                fragment = this,
                failMessage = failMsg,
                grantedCallback = success,
                settingsCondition = null,
            )
        )
    }

    fun showRationale(
        fragment: BaseVMFragment<*, *>,
        permissions: List<String>,
        description: String
    ) {
        // requireContext throws unless the fragment is attached, so this must be called while it
        // is attached.
        if (!PermissionChecker.isGranted(fragment.requireContext(), permissions)) {
            AhzyCommonManager.prepareForPermissionRequest()
            rationaleDialog = OooO0O0_2.OooO0O0(FragmentRationaleListener(fragment, description))
            rationaleDialog?.OooOOoo(fragment)
        }
    }
}
