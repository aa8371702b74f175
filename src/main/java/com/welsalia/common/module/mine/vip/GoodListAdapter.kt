package com.welsalia.common.module.mine.vip

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.data.bean.GoodInfoWrap

class GoodListAdapter(
    gridSpanCount: Int,
    val itemViewType: Int,
    itemCallback: ItemCallbackWithData<GoodInfoWrap>,
    clickListener: ItemClickListener,
    extendVariables: LinkedHashMap<Any, Any>
) : CommonAdapter<GoodInfoWrap>(
    commonItemDataVariableId = gridSpanCount,
    diffCallback = itemCallback,
    commonItemClickListener = clickListener,
    commonExtraVariables = extendVariables as Map<Int, Any?>,
) {
    /**
     * itemViewType holds a layout resource ID, so every position inflates the same layout.
     */
    override fun getLayoutResId(position: Int): Int {
        return itemViewType
    }
}
