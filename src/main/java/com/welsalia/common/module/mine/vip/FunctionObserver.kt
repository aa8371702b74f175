/*
 * A LiveData Observer that passes every changed value straight to the given callback.
 */
package com.welsalia.common.module.mine.vip

import androidx.lifecycle.Observer

class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
