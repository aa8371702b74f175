/*
 * A LiveData Observer that hands every changed value to its callback; each type value leads to the
 * same call.
 */
package com.welsalia.common.module.mine.vip

import androidx.lifecycle.Observer

class IndexedObserver(
    private val type: Int,
    private val callback: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> callback(value)

            else -> callback(value)
        }
    }
}
