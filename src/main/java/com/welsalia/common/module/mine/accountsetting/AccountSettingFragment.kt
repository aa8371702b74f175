/*
 * Shows the account settings page and its confirmation dialog for signing out or deleting the
 * account. When the activity is created, it colors the status bar from AhzyCommonManager.state and
 * binds itself and its Koin view model to the layout, so the layout can call showConfirmDialog.
 * That method builds a centered dialog whose text depends on isLoggingOut. The dialog's
 * ConfirmDialogViewModel gets this fragment so it can run the logout.
 */
package com.welsalia.common.module.mine.accountsetting

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBinding
import com.welsalia.common.databinding.FragmentAccountSettingBinding
import com.rainy.dialog.CommonBindDialog
import com.qmuiteam.qmui.util.QMUIStatusBarHelper as StatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountSettingFragment : BaseVMFragment<FragmentAccountSettingBinding, AccountSettingViewModel>() {

    /**
     * Resolved lazily through Koin, and public because ConfirmDialogViewModel launches the logout
     * through this property.
     */
    val accountSettingViewModel by viewModel<AccountSettingViewModel>()

    override fun getViewModel(): AccountSettingViewModel {
        return accountSettingViewModel
    }


    // true asks to delete the account instead of signing out
    var isLoggingOut: Boolean = false


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.window?.let {
            // Falls back to white when the shared state gives no status bar color.
            it.statusBarColor = AhzyCommonManager.state.statusBarColor ?: Color.WHITE
        }
        if (AhzyCommonManager.state.statusBarLightMode) {
            StatusBarHelper.setStatusBarDarkMode(activity)
        } else {
            StatusBarHelper.setStatusBarLightMode(activity)
        }
        binding.page = this
        binding.viewModel = accountSettingViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        topBar?.setTitle("账号管理")

    }


    fun showConfirmDialog(view: View) {

        val dialog = CommonBindDialog<AhzyDialogCommonConfirmBinding>()
        dialog.layoutId = R.layout.ahzy_dialog_common_confirm
        // The message and button label are read from isLoggingOut when the dialog binds, so the
        // flag must be set before show is called. Both the shown window and the wrapper are passed
        // in, so the view model can dismiss the window.
        dialog.onBind = { binding, dlg ->
            binding.viewModel = ConfirmDialogViewModel(
                dlg,
                this,
                dialog,
                if (isLoggingOut) {
                    "是否确认注销该账号，注销后该账号所有信息将丢失"
                } else {
                    "是否确认退出当前账号？"
                },
                if (isLoggingOut) {
                    "注销"
                } else {
                    "退出"
                },
            )
        }
        // Clearing the flag on cancel makes the next dialog open with the sign-out wording.
        dialog.onCancel = {
            isLoggingOut = false
        }
        dialog.cancelable = true
        dialog.canceledOnTouchOutside = true
        dialog.gravity = Gravity.CENTER
        dialog.setWidthRatio(1f)
        dialog.setDimAmount(0.2f)
        dialog.show(this)
    }

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }
}
