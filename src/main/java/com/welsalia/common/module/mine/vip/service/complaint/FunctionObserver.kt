package com.welsalia.common.module.mine.vip.service.complaint

import androidx.lifecycle.Observer

/**
 * Adapts a lambda to a LiveData Observer, passing each emitted value through unchanged.
 */
internal class FunctionObserver(
    val callback: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        callback.invoke(it)
    }
}
