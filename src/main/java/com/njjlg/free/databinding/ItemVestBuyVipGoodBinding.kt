/*
 * Binds one GoodInfoWrap to the price view. setVariable stores the item, observes its select field
 * and binds at once. A later change of that field marks the binding dirty, and because
 * onFieldChange returns true, ViewDataBinding schedules a rebind that refreshes the price's
 * selected state and background.
 */
package com.njjlg.free.databinding

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.njjlg.free.R
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.djfire.BR

/**
 * Binding of item_vest_buy_vip_good: the bound good's price, highlighted while it is selected
 * (its select flag is followed).
 */
class ItemVestBuyVipGoodBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 1) {

    @JvmField
    val price: TextView = bindings[0] as TextView

    private var item: GoodInfoWrap? = null
    private var dirty = true

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)
    )

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != BR.item) return false
        item = value as GoodInfoWrap?
        updateRegistration(0, item?.select)
        dirty = true
        // Applies the new item immediately rather than on the next frame.
        executePendingBindings()
        return true
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun executeBindings() {
        dirty = false
        val item = item
        // Shows the discount price when there is one and the real price otherwise; for example, a
        // discount of 9.9 gives "¥9.9". A null item leaves the text null.
        price.text = item?.let { "¥" + (it.goodInfo.discountPrice ?: it.goodInfo.realPrice) }
        // A null item or select counts as not selected.
        val selected = item?.select?.get() == true
        price.isSelected = selected
        // A selected good gets the #FFF2D9 background and all others get white.
        price.setBackgroundColor(if (selected) Color.parseColor("#FFF2D9") else Color.WHITE)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        dirty = true
        return true
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ItemVestBuyVipGoodBinding = ItemVestBuyVipGoodBinding(null, view)
    }
}
