/*
 * Holds the feedback form state and submits it. content and contact start as empty strings and are
 * bound two-way from the layout. submit runs SubmitFeedbackCoroutine through launchWithState, then
 * FeedbackSuccessCoroutine or FeedbackFailureCoroutine, and actionListener lets the screen react.
 */
package com.welsalia.common.module.mine.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi

open class FeedbackViewModel(
    app: Application,
    ahzyApi: AhzyApi
) : AhzyViewModel(app) {

    interface FeedbackAction {
        fun onAction()
    }

    /**
     * Nullable, so nothing is notified until a screen assigns itself here.
     */
    var actionListener: FeedbackAction? = null

    val api: AhzyApi = ahzyApi

    /**
     * 内容
     */
    val content : MutableLiveData<String> = MutableLiveData<String>("")

    val contact : MutableLiveData<String> = MutableLiveData<String>("")

    /**
     * 提交反馈：成功时提示并通知 actionListener，失败时提示
     */
    fun submit() {
        // Each coroutine object receives this view model instance; the failure handler also gets
        // the error.
        launchWithState { SubmitFeedbackCoroutine(this@FeedbackViewModel)() }
            .onSuccess { FeedbackSuccessCoroutine(this@FeedbackViewModel)(Unit) }
            .onError { FeedbackFailureCoroutine(this@FeedbackViewModel)(it) }
    }
}
