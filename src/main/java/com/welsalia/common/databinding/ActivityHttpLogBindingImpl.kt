/*
 * Fills ActivityHttpLogBinding from the mapped view array and otherwise does nothing: the layout
 * has no variables, so every binding hook is a no-op and nothing is ever reported as pending.
 */
package com.welsalia.common.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Index 0 is the root, which is the list itself.
 */
class ActivityHttpLogBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ActivityHttpLogBinding(bindingComponent, root, 0, bindings[0] as RecyclerView) {

    /**
     * mapBindings is asked for one slot and given no id table, so the array holds only the root,
     * which must therefore be a RecyclerView or the cast throws.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)
    )

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
