/*
 * Binds a CommonDialogModel to the dialog's four text views: setting viewModel flags bit 0 and
 * requests a rebind, and executeBindings copies the model's title, message and button labels and
 * wires the buttons to its onCancel and onConfirm. The flag word is swapped out under the lock, so
 * a set made during a pass is kept for the next one.
 */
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
 * Index 0 is the root; 1 to 4 are the title, message, cancel and confirm views found through
 * sViewsWithIds.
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

    /**
     * Five slots: the root plus four ids; slot 3 is cancel, 4 confirm, 2 msg and 1 title, matching
     * the constructor's argument order.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    // bit 0: viewModel, bit 1: everything invalidated
    private var mDirtyFlags: Long = -1L

    init {
        setRootTag(root)
        // Sets the invalidate-all bit so the first pass fills every view even though no model is
        // set yet.
        invalidateAll()
    }

    override var viewModel: CommonDialogModel? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (BR.viewModel != variableId) return false
        // A value that is not a CommonDialogModel makes this cast throw.
        viewModel = value as CommonDialogModel?
        return true
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = viewModel
        // 0x3 covers both bits, so either a new model or invalidateAll redraws all four views and
        // both listeners.
        if ((dirtyFlags and 0x3L) != 0L) {
            title.text = model?.title
            msg.text = model?.msg
            cancel.text = model?.cancelText
            confirm.text = model?.confirmText
            // @{() -> viewModel.onCancel()} / @{() -> viewModel.onConfirm()}
            cancel.setOnClickListener { model?.onCancel() }
            confirm.setOnClickListener { model?.onConfirm() }
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.title, 1)
            put(R.id.msg, 2)
            put(R.id.cancel, 3)
            put(R.id.confirm, 4)
        }
    }
}
