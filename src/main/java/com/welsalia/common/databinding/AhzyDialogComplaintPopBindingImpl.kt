/*
 * Passes the root view through as options and has no variables, so every binding hook does nothing
 * and nothing is ever pending.
 */
package com.welsalia.common.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Index 0 is the root, which is the options list itself.
 */
class AhzyDialogComplaintPopBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AhzyDialogComplaintPopBinding(
    bindingComponent,
    root,
    0,
    bindings[0] as LinearLayout
) {

    /**
     * One slot and a null id table, so the array holds just the root; a root that is not a
     * LinearLayout makes the cast throw.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds)
    )

    init {
        // Registers this binding on the root view.
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val sViewsWithIds: SparseIntArray? = null
    }
}
