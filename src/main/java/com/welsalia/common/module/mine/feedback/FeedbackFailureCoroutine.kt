/*
 * Reacts to a failed feedback submission by showing an error toast; the throwable itself is
 * ignored.
 */
package com.welsalia.common.module.mine.feedback

import toast.ToastHelper

/**
 * 失败回调
 */
class FeedbackFailureCoroutine(private val viewModel: FeedbackViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        // 显示提交失败提示
        ToastHelper.toastError(viewModel.app, "提交失败，请稍后再试")
    }

}
