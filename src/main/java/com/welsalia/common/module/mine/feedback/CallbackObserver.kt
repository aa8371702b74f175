/*
 * Adapts a lambda to a LiveData Observer; both branches of type forward the value unchanged, so
 * type does not change behavior.
 */
package com.welsalia.common.module.mine.feedback

import androidx.lifecycle.Observer

class CallbackObserver(private val type: Int, private val callback : (t: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(type) {
            0 -> {
                callback.invoke(t)
            }
            else -> {
                callback.invoke(t)
            }
        }
    }
}
