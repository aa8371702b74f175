/*
 * Binds one Q&A row. The root view itself is the question text, so mapBindings needs only one slot
 * and no id table. Setting viewModel marks a dirty bit and requests a rebind, and executeBindings
 * then copies the question into the text on every pass.
 */
package com.welsalia.common.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.BR
import com.welsalia.common.module.mine.vip.service.AhzyVipServiceQa

/**
 * Index 0 is the root, which is the question text itself.
 */
class AhzyItemVipServiceQaBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AhzyItemVipServiceQaBinding(
    bindingComponent,
    root,
    0,
    bindings[0] as TextView
) {

    /**
     * Null include and id tables: the only slot is the root itself.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)
    )

    // bit 0: viewModel, bit 1: everything invalidated
    private var mDirtyFlags: Long = -1L

    override var viewModel: AhzyVipServiceQa? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        }

    public override fun executeBindings() {
        synchronized(this) { mDirtyFlags = 0 }
        // No bits are checked, so every pass rewrites the text; a null viewModel sets null, which
        // TextView shows as empty.
        question.text = viewModel?.question
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.viewModel) return false
        viewModel = variable as AhzyVipServiceQa?
        return true
    }

    init {
        setRootTag(root)
        // The invalidate bit lets the first pass clear the text before any viewModel is set.
        invalidateAll()
    }
}
