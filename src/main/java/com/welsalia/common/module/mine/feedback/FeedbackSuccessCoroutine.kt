/*
 * Reacts to a successful feedback submission by showing a success toast, then calling the view
 * model's action listener if one is set.
 */
package com.welsalia.common.module.mine.feedback

import toast.ToastHelper

/**
 * 成功回调
 */
class FeedbackSuccessCoroutine(private val viewModel: FeedbackViewModel) {
    suspend operator fun invoke(result: Unit) {
        // 显示提交成功提示
        ToastHelper.toastSuccess(viewModel.app, "提交成功，感谢您的反馈")

        // 执行反馈完成的回调逻辑
        viewModel.actionListener?.onAction()
    }
}
