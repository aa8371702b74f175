/*
 * Turns an activity permission result into feedback. Each result first dismisses and clears the
 * shared rationale dialog, then runs grantedCallback, or runs deniedCallback and toasts
 * failMessage.
 */
package com.welsalia.permission

import androidx.fragment.app.FragmentActivity
import permissions.ActivityLauncher
import permissions.PermissionResultListener
import permissions.PermissionUtils
import toast.ToastHelper

class ActivityPermissionCallback(
    private val deniedCallback: (() -> Unit)?,
    private val activity: FragmentActivity,
    private val failMessage: String,
    private val grantedCallback: () -> Unit,
    private val settingsCondition: (() -> Boolean)?,
) : PermissionResultListener {

    override fun onDenied(permissions: ArrayList<String>, permanent: Boolean) {
        //弹窗关闭
        PermissionRequester.rationaleDialog?.dismissAllowingStateLoss()
        PermissionRequester.rationaleDialog = null
        // On a permanent denial, only a settingsCondition that returns false leads anywhere: the
        // user is sent to the permission settings screen with request code 1025 instead of getting
        // deniedCallback.
        if (permanent) {
            //被永久拒绝了权限
            //未设置判断条件，或判断条件成立时，不再处理
            if (settingsCondition == null) {
                return
            }
            if (settingsCondition()) {
                return
            }
            ToastHelper.showActivityToast(activity, "被永久拒绝授权，请手动授予权限")
            //拉起授权界面
            ActivityLauncher.startActivityForResult(activity, PermissionUtils.getPermissionSettingsIntent(activity, permissions), 1025)
            return
        }
        deniedCallback?.invoke()
        ToastHelper.showActivityToast(activity, failMessage)
    }

    override fun onGranted(permissions: ArrayList<String>, permanent: Boolean) {
        //弹窗关闭
        PermissionRequester.rationaleDialog?.dismissAllowingStateLoss()
        PermissionRequester.rationaleDialog = null
        // A false flag is handled like a denial, so only a true flag reaches grantedCallback.
        if (!permanent) {
            deniedCallback?.invoke()
            ToastHelper.showActivityToast(activity, failMessage)
            return
        }
        grantedCallback()
    }
}
