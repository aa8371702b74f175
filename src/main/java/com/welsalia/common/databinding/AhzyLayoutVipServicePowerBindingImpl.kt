/*
 * Binds the merge layout's top-level views, which have no single parent of their own. The first of
 * them is used both as the root and as the title text. With no variables, every binding hook does
 * nothing.
 */
package com.welsalia.common.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Built from the merge layout's top views; index 0 is the first of them (the title).
 */
class AhzyLayoutVipServicePowerBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: Array<View>, bindings: Array<Any?>
) : AhzyLayoutVipServicePowerBinding(
    bindingComponent,
    root[0],
    0,
    bindings[0] as TextView
) {

    constructor(bindingComponent: DataBindingComponent?, root: Array<View>) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)
    )

    init {
        // Tags every top-level view in the array with this binding.
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
