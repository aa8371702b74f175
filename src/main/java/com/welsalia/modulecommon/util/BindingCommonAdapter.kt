/*
 * Every row inflates the same layoutId, and the base CommonAdapter binds the item and the extra
 * variables. When a listener is given, this class adds a click handler on each bound row's root
 * once the base binding has run.
 */
package com.welsalia.modulecommon.util

import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import listener.ItemClickListener

/**
 * 布局中 android:listitem 用的适配器：每项同一布局，条目数据绑定到 brPosition 变量，extendBindingData 的变量给每一项，点击交给 listener
 */
class BindingCommonAdapter<T>(
    private val layoutId: Int,
    private val listener: ItemClickListener<T>?,
    diffCallback: ItemCallbackWithData<T>,
    brPosition: Int,
    extraVariables: Map<Int, Any?>?
) : CommonAdapter<T>(commonItemDataVariableId = brPosition, diffCallback = diffCallback, commonExtraVariables = extraVariables) {

    override fun getLayoutResId(viewType: Int): Int = layoutId

    public override fun getItem(position: Int): T = super.getItem(position)

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The check on currentList.size keeps a click handler off any position the list does not
        // hold. Because setOnClickListener replaces the old handler, a rebound row never keeps two
        // handlers.
        if (listener != null && position < currentList.size) {
            holder.binding.root.setOnClickListener(AdapterItemClickListener(holder, this, listener))
        }
    }
}
