package com.welsalia.common.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.BR
import com.welsalia.common.R
import model.CommonDialogModel

/**
 * Index 0 is the root; 1 to 4 are the views found through sViewsWithIds. The texts come from the
 * viewModel and the buttons call its onCancel / onConfirm.
 */
class AhzyDialogCommonConfirmBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AhzyDialogCommonConfirmBinding(
    bindingComponent,
    root,
    0,
    bindings[3] as TextView,
    bindings[4] as TextView,
    bindings[2] as TextView,
    bindings[1] as TextView
) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    // bit 0: viewModel, bit 1: everything invalidated
    private var mDirtyFlags: Long = -1L

    override var viewModel: CommonDialogModel? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        }

    public override fun executeBindings() {
        synchronized(this) { mDirtyFlags = 0 }
        val viewModel = this.viewModel
        title.text = viewModel?.title
        msg.text = viewModel?.msg
        cancel.text = viewModel?.cancelText
        confirm.text = viewModel?.confirmText
        cancel.setOnClickListener { viewModel?.onCancel() }
        confirm.setOnClickListener { viewModel?.onConfirm() }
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
        viewModel = variable as CommonDialogModel?
        return true
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.title, 1)
            put(R.id.msg, 2)
            put(R.id.cancel, 3)
            put(R.id.confirm, 4)
        }
    }

    init {
        setRootTag(root)
        invalidateAll()
    }
}
