/*
 * Binds GoodInfoWrap items through CommonAdapter using one fixed item layout, passing the variable
 * id, diff callback, click listener and extra variables straight to the base class.
 */
package com.welsalia.common.module.mine.vip

import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.data.bean.GoodInfoWrap

class GoodListAdapter(
    itemVariableId: Int,
    val itemLayoutRes: Int,
    itemCallback: ItemCallbackWithData<GoodInfoWrap>,
    clickListener: ItemClickListener,
    extendVariables: LinkedHashMap<Any, Any>
) : CommonAdapter<GoodInfoWrap>(
    commonItemDataVariableId = itemVariableId,
    diffCallback = itemCallback,
    commonItemClickListener = clickListener,
    commonExtraVariables = extendVariables as Map<Int, Any?>,
) {
    /**
     * Every position inflates the same layout.
     */
    override fun getLayoutResId(position: Int): Int {
        return itemLayoutRes
    }
}
