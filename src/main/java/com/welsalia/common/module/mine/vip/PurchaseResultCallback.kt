/*
 * Handles the final payment result. It first restores the view model's normal state. On success it
 * toasts and closes the screen with a result; on failure it shows the message or a default one.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding
import toast.ToastError
import toast.ToastOK

/**
 * 支付结果回调处理
 *
 * @param fragment 承载该支付逻辑的 Fragment 实例
 */
class PurchaseResultCallback(private val fragment: AhzyVipFragment<ViewBinding, AhzyVipViewModel>) : (Boolean, Int?, String?) -> Unit {
    override fun invoke(payResult: Boolean, payChannel: Int?, message: String?) {
        fragment.viewModel.showNormal()
        if (payResult) {
            fragment.ToastOK("购买成功")
            fragment.finishWithResult()
        } else {
            // 使用回调返回的错误信息进行提示
            fragment.ToastError(message ?: "购买失败，请稍后再试")
        }
    }
}
