/*
 * Sends the user's feedback through the view model's API, then records a feedback statistics event
 * and flushes statistics. Because the request is awaited first, an exception from it skips the
 * statistics step entirely.
 */
package com.welsalia.common.module.mine.feedback

import com.welsalia.base.util.DeviceIdUtils
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.util.ErrorLogUtils
import com.welsalia.statistics.StatisticsManager
import com.welsalia.statistics.db.entity.StatisticsEntity

/**
 * 提交反馈
 */
class SubmitFeedbackCoroutine(private val viewModel: FeedbackViewModel) {
    suspend operator fun invoke() {
        // The app must implement IAhzyParamsProvider and viewModel.content must be non-null, or
        // this throws before any request is sent.
        val appId = (viewModel.app as IAhzyParamsProvider).appId
        // 发送提交反馈请求
        viewModel.api.feedback(
            Feedback(
                appId, AhzyCommonManager.getUmengChannel(viewModel.app), viewModel.content.value!!,
                ErrorLogUtils.encodeBase64(DeviceIdUtils.getDeviceId(viewModel.app)), (viewModel.app as IAhzyParamsProvider).versionCode, viewModel.contact.value
            )
        )
        // 记录统计日志
        StatisticsEntity().run {
            name = "system"
            action = "feedback"
            StatisticsManager.record(this)
            // The same entity is both recorded and saved; flush comes last so it runs after both.
            StatisticsManager.saveEntity(this, true)
        }
        StatisticsManager.flush()
    }
}
