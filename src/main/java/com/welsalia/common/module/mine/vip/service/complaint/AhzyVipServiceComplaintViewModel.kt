package com.welsalia.common.module.mine.vip.service.complaint

import android.app.Application
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.welsalia.base.arch.BaseViewModel.Companion.launchWithState
import com.welsalia.common.data.bean.AhzyVipServiceComplaint
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi

/**
 * Holds the complaint form's selections as LiveData and posts them to the API.
 */
class AhzyVipServiceComplaintViewModel(
    app: Application,
    private val ahzyApi: AhzyApi
) : AhzyViewModel(app) {

    override fun onArgumentsReceived(arguments: Bundle?) {
        // A missing argument sets the type to null rather than keeping 0; BlackCat, for example,
        // gives 1, shown as "黑猫投诉".
        selectedType.value = arguments?.getParcelable<AhzyVipServiceComplaintType>("ahzy_vip_service_complaint_type")?.ordinal
    }

    /**
     * Keys are lookup values, not positions, so the insertion order here has no effect on which
     * label matches an index.
     */
    val typeLabels = mapOf(
        0 to "支付宝相关投诉",
        3 to "微信支付投诉",
        1 to "黑猫投诉",
        2 to "消费者投诉"
    )

    val timeLabels = mapOf(
        0 to "3天内",
        1 to "7天内",
        2 to "一个月内"
    )

    val reasonLabels = mapOf(
        0 to "就客服态度问题解释并道歉",
        1 to "优先处理我的退款申请",
        2 to "进行赔偿"
    )

    val selectedType = MutableLiveData<Int>(0)
    val selectedTime = MutableLiveData<Int>(0)
    /**
     * The reason starts at 1 while the type and time start at 0.
     */
    val selectedReason = MutableLiveData<Int>(1)
    val descriptionText = MutableLiveData<String>("")

    lateinit var retryAction: () -> Unit

    /** Sends the complaint; once the server has it the page says so and closes. */
    fun submit() {
        // Values are sent as they are, so a null type from missing arguments reaches the request.
        val complaint = AhzyVipServiceComplaint(selectedType.value, selectedTime.value, selectedReason.value, descriptionText.value)
        // A success shows a toast and then calls retryAction; a failure only shows a toast and
        // leaves the form filled.
        launchWithState { ahzyApi.submitComplaint(complaint) }
            .onSuccess {
                Toast.makeText(app, "提交成功", Toast.LENGTH_SHORT).show()
                retryAction()
            }
            .onError { Toast.makeText(app, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show() }
    }
}
