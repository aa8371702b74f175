/*
 * Handles permission results for a BaseVMFragment request, in the same way as the other two
 * callbacks. The shared rationale dialog is dismissed and cleared first, then a grant runs
 * grantedCallback and any other outcome runs deniedCallback with failMessage.
 */
package com.welsalia.permission

import com.welsalia.base.arch.BaseVMFragment
import permissions.PermissionRequest
import permissions.PermissionResultListener
import toast.ToastHelper

class VmFragmentPermissionCallback(
    private val deniedCallback: (() -> Unit)?,
    private val fragment: BaseVMFragment<*, *>,
    private val failMessage: String,
    private val grantedCallback: () -> Unit,
    private val settingsCondition: (() -> Boolean)?,
) : PermissionResultListener {

    override fun onDenied(permissions: ArrayList<String>, permanent: Boolean) {
        //弹窗关闭
        PermissionRequester.rationaleDialog?.dismissAllowingStateLoss()
        PermissionRequester.rationaleDialog = null
        // A permanent denial opens the settings screen only when settingsCondition exists and
        // returns false; otherwise it ends silently and skips deniedCallback.
        if (permanent) {
            //被永久拒绝了权限
            //未设置判断条件，或判断条件成立时，不再处理
            if (settingsCondition == null) {
                return
            }
            if (settingsCondition()) {
                return
            }
            ToastHelper.showFragmentToast(fragment, "被永久拒绝授权，请手动授予权限")
            //拉起授权界面
            PermissionRequest.startPermissionActivity(fragment, permissions)
            return
        }
        deniedCallback?.invoke()
        ToastHelper.showFragmentToast(fragment, failMessage)
    }

    override fun onGranted(permissions: ArrayList<String>, permanent: Boolean) {
        //弹窗关闭
        PermissionRequester.rationaleDialog?.dismissAllowingStateLoss()
        PermissionRequester.rationaleDialog = null
        // A false flag is treated as a denial, so only a true flag runs grantedCallback.
        if (!permanent) {
            deniedCallback?.invoke()
            ToastHelper.showFragmentToast(fragment, failMessage)
            return
        }
        grantedCallback()
    }
}
