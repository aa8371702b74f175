/*
 * Handles the submit result of an order. On failure it dismisses the loading dialog and shows the
 * error, falling back to a default message. On success it keeps the order id on the fragment.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding
import toast.ToastError

class PurchaseErrorCallback(private val fragment: AhzyVipFragment<ViewBinding, AhzyVipViewModel>) : (Boolean, Long?, Int?, String?) -> Unit {
    override fun invoke(submitResult: Boolean, orderId: Long?, errCode: Int?,errMsg: String?) {
        // 根据请求结果决定 UI 的更新
        if (!submitResult) {
            fragment.showLoadingView.value.dismissAllowingStateLoss()
            // 使用回调返回的 errMsg 进行提示
            fragment.ToastError(errMsg ?: "服务繁忙，请稍后再试")
        } else {
            // 保存订单 ID
            fragment.orderId = orderId
        }
    }
}
