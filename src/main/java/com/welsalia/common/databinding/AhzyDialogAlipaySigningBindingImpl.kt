/*
 * Reads the text view from slot 1 of the mapped array into the base binding; with no variables,
 * setVariable rejects every id and the rebind hooks do nothing.
 */
package com.welsalia.common.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R

/**
 * Index 0 is the root; 1 to 1 are the views found through sViewsWithIds.
 */
class AhzyDialogAlipaySigningBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AhzyDialogAlipaySigningBinding(
    bindingComponent,
    root,
    0,
    bindings[1] as TextView
) {

    /**
     * Two slots: the root at index 0, never read here, and R.id.text mapped to 1 by sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds)
    )

    init {
        setRootTag(root)
    }

    /**
     * Returns false for any id, so binding a variable to this layout reports it as not accepted.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.text, 1)
        }
    }
}
