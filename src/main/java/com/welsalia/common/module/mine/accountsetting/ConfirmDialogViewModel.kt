/*
 * Handles the buttons of the shared confirm dialog: cancel only dismisses it, while confirm
 * dismisses it and runs AhzyCommonManager.logoutDevice through the account settings view model. On
 * success it posts a LogoutEvent on the default EventBus and calls finishIfNotHandled on the
 * fragment. On failure it shows a toast on the fragment instead.
 */
package com.welsalia.common.module.mine.accountsetting

import android.app.Dialog
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBinding
import com.rainy.dialog.CommonBindDialog
import model.CommonDialogModel
import event.LogoutEvent
import toast.ToastHelper
import org.greenrobot.eventbus.EventBus
import com.welsalia.base.arch.BaseViewModel.Companion.launchWithState

class ConfirmDialogViewModel(
    val dialog: Dialog?,
    val fragment: AccountSettingFragment,
    val confirmDialog: CommonBindDialog<AhzyDialogCommonConfirmBinding>,
    message: String,
    confirmText: String,
) : CommonDialogModel("温馨提示", message, "取消", confirmText) {
    override fun onCancel() {
        dialog?.dismiss()
    }

    override fun onConfirm() {
        // The dialog closes before the request starts, so after a failure the toast is the only
        // feedback.
        dialog?.dismiss()
        fragment.accountSettingViewModel.launchWithState {
            AhzyCommonManager.logoutDevice()
        }
            .onSuccess {
                EventBus.getDefault().post(LogoutEvent())
                fragment.finishIfNotHandled()
            }
            .onError {
                ToastHelper.showFragmentToast(fragment, "退出失败，请稍后再试")
            }
    }
}
