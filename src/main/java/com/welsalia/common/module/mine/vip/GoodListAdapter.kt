package com.welsalia.common.module.mine.vip

import androidx.recyclerview.widget.DiffUtil
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.data.bean.GoodInfoWrap

class GoodListAdapter(
    gridSpanCount: Int,
    val itemViewType: Int,
    itemCallback: DiffUtil.ItemCallback<GoodInfoWrap>,
    clickListener: ItemClickListener,
    extendVariables: LinkedHashMap<Any, Any>
) : CommonAdapter<GoodInfoWrap>(
    gridSpanCount = gridSpanCount,
    itemCallback = itemCallback,
    itemClickListener = clickListener,
    extendVariables = extendVariables,
) {
    /**
     * itemViewType holds a layout resource ID, so every position inflates the same layout.
     */
    override fun getLayoutResId(position: Int): Int {
        return itemViewType
    }
}
