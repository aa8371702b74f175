package com.welsalia.base.arch.list

import android.view.View
import androidx.lifecycle.Observer
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.djfire.module.mine.HistoryFragment
import com.bytedance.sdk.djx.model.DJXDrama

/**
 * Shared list Observer. `target` depends on `type`:
 *   type 0 (ACTIVITY): BaseListActivity whose adapter receives the list
 *   type 1 (HISTORY):  HistoryFragment, which also toggles its empty view and clear button
 *   other (LAMBDA):    (Any?) -> Unit that receives the value as is
 */
class ListUpdateObserver(
    private val target: Any,
    private val type: Int,
) : Observer<Any?> {

    /**
     * These values must match what callers pass as type; any other value falls through to the
     * lambda branch.
     */
    companion object {
        const val ACTIVITY = 0
        const val HISTORY = 1
        const val LAMBDA = 2
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (type) {
            ACTIVITY -> {
                // A mismatched target or a null value makes these casts throw.
                val activity = target as BaseListActivity<*, *, Any>
                val list = value as List<Any>
                // toMutableList always makes a new list, so the adapter never holds the caller's
                // list instance.
                activity.getAdapter().submitList(list.toMutableList())
            }
            HISTORY -> {
                val fragment = target as HistoryFragment
                val list = value as List<DJXDrama>
                val adapter = fragment.mViewBinding.rvViewHistory.adapter as CommonAdapter<DJXDrama>
                adapter.submitList(list.toMutableList())
                // The empty view and the clear button are always opposite, so exactly one shows.
                fragment.mViewBinding.tvHistoryEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                fragment.mViewBinding.btnClear.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
            else -> {
                // Any type other than 0 or 1 lands here, LAMBDA included.
                val callback = target as (Any?) -> Unit
                callback(value)
            }
        }
    }
}
