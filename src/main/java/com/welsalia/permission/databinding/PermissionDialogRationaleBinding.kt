/*
 * The secondary constructor maps the inflated view tree into an array of views. The primary
 * constructor then takes the description TextView from that array and tags the root.
 */
package com.welsalia.permission.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R

/**
 * Binding of permission_dialog_rationale (no variables): the rationale text view.
 */
class PermissionDialogRationaleBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Slot 1 is filled from R.id.tv_desc through sViewsWithIds; the cast throws if that view is
     * not a TextView.
     */
    @JvmField
    val tvDesc: TextView = bindings[1] as TextView

    /**
     * The array holds 2 slots, so index 1 from sViewsWithIds fits.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds)
    )

    /**
     * Tagging the root lets the binding be found again from its view.
     */
    init {
        setRootTag(root)
    }

    /**
     * The layout has no variables, so every variable id is refused and nothing is ever pending or
     * rebound.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val sViewsWithIds = android.util.SparseIntArray().apply { put(R.id.tv_desc, 1) }
    }
}
