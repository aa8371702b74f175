/*
 * Data binding for one drama row that applies its item at once instead of through pending
 * bindings. mapBindings fills a three-slot array, putting tvTitle and tvDesc in the slots that
 * sViewsWithIds gives them.
 */
package com.welsalia.djfire.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bytedance.sdk.djx.model.DJXDrama
import com.welsalia.djfire.BR
import com.welsalia.djfire.R

/**
 * Binding of item_drama: shows the bound drama's title and description.
 */
class ItemDramaBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField
    val tvTitle: TextView = bindings[1] as TextView

    @JvmField
    val tvDesc: TextView = bindings[2] as TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
    )

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only BR.item is consumed; returning false for any other id reports that this binding has
        // no such variable.
        if (variableId != BR.item) return false
        // A null drama clears both texts; a value of any other type throws ClassCastException
        // here.
        val drama = value as DJXDrama?
        tvTitle.text = drama?.title
        tvDesc.text = drama?.desc
        return true
    }

    /**
     * Nothing is ever deferred, so there are never pending bindings, and invalidateAll and
     * executeBindings have nothing to do.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val sViewsWithIds = android.util.SparseIntArray().apply {
            put(R.id.tvTitle, 1)
            put(R.id.tvDesc, 2)
        }
    }
}
