package com.welsalia.base.arch.list

import androidx.lifecycle.Observer

/**
 * List Observer used by BaseListFragment. `target` depends on `type`:
 *   type 0 (FRAGMENT): BaseListFragment whose adapter receives the list
 *   other (LAMBDA):    (Any?) -> Unit that receives the value as is
 */
class FragmentListObserver(
    private val target: Any,
    private val type: Int,
) : Observer<Any?> {

    companion object {
        const val FRAGMENT = 0
        const val LAMBDA = 1
    }

    override fun onChanged(value: Any?) {
        when (type) {
            FRAGMENT -> {
                // A null value makes the list cast below throw.
                val fragment = target as BaseListFragment<*, *, Any>
                @Suppress("UNCHECKED_CAST")
                fragment.listAdapter.submitList((value as List<Any>).toMutableList())
            }
            else -> {
                // Every type other than 0 lands here, LAMBDA included, so target must be a
                // function.
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Any?) -> Unit
                callback(value)
            }
        }
    }
}
