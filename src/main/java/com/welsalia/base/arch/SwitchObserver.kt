/*
 * Dispatches an observed value by kind. With 0 it passes a PageState to an activity's
 * onPageStateChanged. With 1 it submits a drama list to IcpDramaFragment's adapter and toggles its
 * empty view. Any other kind calls target as a one-argument function. The target must match the
 * kind, or the cast throws a ClassCastException.
 */
package com.welsalia.base.arch

import android.view.View
import androidx.lifecycle.Observer
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.bytedance.sdk.djx.model.DJXDrama
import com.welsalia.djfire.module.drama.IcpDramaFragment

class SwitchObserver(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (target as BaseVMActivity<*, *>).onPageStateChanged(
                    value as PageState?
                )
            }

            1 -> {
                val fragment = target as IcpDramaFragment
                val list = value as List<DJXDrama>?
                (fragment.mViewBinding.rvIcpDrama.adapter as CommonAdapter<DJXDrama>).submitList(list)
                // 列表为空时显示空视图
                fragment.mViewBinding.tvEmpty.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            else -> {
                (target as (Any?) -> Any?).invoke(value)
            }
        }
    }
}
