/*
 * Handles permission results the same way as the activity callback, but for a MYBaseFragment.
 * Toasts go through the fragment, and the fail message is fixed instead of passed in.
 */
package com.welsalia.permission

import com.njjlg.free.module.base.MYBaseFragment
import permissions.PermissionRequest
import permissions.PermissionResultListener
import toast.ToastHelper

class FragmentPermissionCallback(
    private val deniedCallback: (() -> Unit)?,
    private val fragment: MYBaseFragment<*, *>,
    private val grantedCallback: () -> Unit,
    private val settingsCondition: (() -> Boolean)?,
) : PermissionResultListener {

    /**
     * Shown after every non-permanent denial and every grant callback with a false flag.
     */
    private val failMessage = "您拒绝了权限，相关功能将不可用"

    override fun onDenied(permissions: ArrayList<String>, permanent: Boolean) {
        //弹窗关闭
        PermissionRequester.rationaleDialog?.dismissAllowingStateLoss()
        PermissionRequester.rationaleDialog = null
        // A permanent denial opens the settings screen through the fragment only when
        // settingsCondition exists and returns false. The else branch and the toast below run only
        // for a non-permanent denial.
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
        } else {
            deniedCallback?.invoke()
        }
        ToastHelper.showFragmentToast(fragment, failMessage)
    }

    override fun onGranted(permissions: ArrayList<String>, permanent: Boolean) {
        //弹窗关闭
        PermissionRequester.rationaleDialog?.dismissAllowingStateLoss()
        PermissionRequester.rationaleDialog = null
        // A false flag takes the denial path, so grantedCallback runs only when the flag is true.
        if (!permanent) {
            deniedCallback?.invoke()
            ToastHelper.showFragmentToast(fragment, failMessage)
            return
        }
        grantedCallback()
    }
}
