package com.welsalia.common.module.mine.vip

import android.app.Dialog
import model.CommonDialogModel

/**
 * The dialog shown when the Alipay sign query fails: query again or give up.
 */
class ConfirmDialogViewModel(
    val dialog: Dialog?,
    val fragment: AhzyVipFragment<*, *>
) : CommonDialogModel("温馨提示", "查询签约结果失败，请重试", "取消", "重新查询") {
    override fun onCancel() {
        dialog?.dismiss()
    }

    override fun onConfirm() {
        dialog?.dismiss()
        fragment.isQuerying = false
        fragment.queryAlipaySignResult()
    }
}
