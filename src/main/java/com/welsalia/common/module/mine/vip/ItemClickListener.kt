/*
 * Routes a list-item click by type. Type 0 makes the clicked GoodInfoWrap the selected good of an
 * AhzyVipFragment. Any other type opens the drama detail screen for a DJXDrama clicked in a
 * SearchFragment.
 */
package com.welsalia.common.module.mine.vip

import listener.ItemClickListener as OnItemClickListener
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.djfire.module.drama.DramaDetailFragment
import com.welsalia.djfire.module.search.SearchFragment
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

class ItemClickListener(
    private val fragment: BaseVMFragment<*, *>,
    private val type: Int
) : OnItemClickListener<Any> {
    override fun onItemClick(itemView: View, view: View, item: Any, position: Int) {
        when (type) {
            0 -> {
                // The fragment and item must match the type, or these casts throw
                // ClassCastException.
                val f = fragment as AhzyVipFragment<*, *>
                val info = item as GoodInfoWrap
                val good = f.viewModel.selectedGood.value
                // Clears the previous good's flag first, so only one item shows as selected; on
                // the first click there is no previous good.
                good?.select?.set(false)
                f.viewModel.selectedGood.value = info
                info.select.set(true)
            }

            else -> {
                val f = fragment as SearchFragment
                val data = item as DJXDrama
                // The detail screen is given its drama and entry source through fields on
                // DramaDetailFragment, so both are set before start.
                DramaDetailFragment.drama = data
                DramaDetailFragment.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_CARD
                DramaDetailFragment.start(f.requireContext())
            }
        }
    }
}
