package com.welsalia.common.module.mine.vip.service.complaint

import android.view.View

import androidx.lifecycle.MutableLiveData

import popup.BindingPopup

internal class OptionClickListener(
    private val data: MutableLiveData<Int>,
    private val index: Int,
    private val popup: BindingPopup<*>?
) : View.OnClickListener {

    /**
     * The value is written before dismissing; a null popup just records the choice and leaves any
     * window open.
     */
    override fun onClick(v: View?) {
        data.value = index
        popup?.popupWindow?.dismiss()
    }
}
