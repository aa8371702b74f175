package com.welsalia.common.module.mine.vip.service.complaint

import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import image.ImageLoader

/**
 * Highlights the option whose key equals the current LiveData value; implementing Function1 lets
 * it serve as a FunctionObserver callback.
 */
class TextColorUpdater(
    private val view: TextView,
    private val data: MutableLiveData<Int>,
    private val key: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // The emitted argument is ignored and data.value is read instead, so with key 2 and a
        // value of 2 the text gets #F2B14A; any other value gives #333333.
        ImageLoader.setTextColor(view, if (data.value == key) "#F2B14A" else "#333333")
    }
}
