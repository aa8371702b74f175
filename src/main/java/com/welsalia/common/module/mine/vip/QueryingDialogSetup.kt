package com.welsalia.common.module.mine.vip

import android.view.Gravity
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyDialogAlipaySigningBinding

/**
 * Sets up the "正在查询" dialog shown while the Alipay sign result is queried; it cannot be closed
 * by the user, only by the query's end.
 */
class QueryingDialogSetup(private val fragment: AhzyVipFragment<*, *>) : (CommonBindDialog<AhzyDialogAlipaySigningBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<AhzyDialogAlipaySigningBinding>) {
        dialog.layoutRes = R.layout.ahzy_dialog_alipay_signing
        dialog.bindAction = { binding, _ -> binding.text.text = fragment.loadingText.value }
        dialog.isBackCancelable = false
        dialog.isCanceledOnTouchOutside = false
        dialog.gravity = Gravity.CENTER
        dialog.dimAmount = 0.2f
    }
}
