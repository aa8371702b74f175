/*
 * List adapter for dramas, shared by the list, history and search screens; each item inflates
 * item_drama and is bound through the BR.item variable.
 */
package com.welsalia.djfire.module.drama

import com.bytedance.sdk.djx.model.DJXDrama
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.djfire.BR
import com.welsalia.djfire.R
import listener.ItemClickListener

/**
 * The drama lists' adapter: one item_drama per drama.
 */
class DramaAdapter(listener: ItemClickListener<DJXDrama>?) :
    CommonAdapter<DJXDrama>(BR.item, commonItemClickListener = listener) {
    override fun getLayoutResId(viewType: Int) = R.layout.item_drama
}
