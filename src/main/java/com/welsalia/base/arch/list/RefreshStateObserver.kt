package com.welsalia.base.arch.list

import androidx.lifecycle.Observer

/**
 * Refresh-state Observer. `target` depends on `type`:
 *   type 0 (FRAGMENT): BaseListFragment whose refresh layout follows the value
 *   other (LAMBDA):    (Any?) -> Unit that receives the value as is
 */
class RefreshStateObserver(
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
                val fragment = target as BaseListFragment<*, *, *>
                // A null value is ignored and leaves the indicator unchanged; a non-Boolean value
                // throws.
                val refreshing = value as Boolean? ?: return
                // Without a refresh layout there is nothing to update.
                fragment.refreshLayout?.isRefreshing = refreshing
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Any?) -> Unit
                callback(value)
            }
        }
    }
}
