/*
 * Binds the test-config dialog's cancel and confirm click variables to its two tagged buttons, and
 * exposes the two radio groups found by id. Each setter records a dirty bit, notifies observers
 * and requests a rebind. executeBindings later takes the flags under the lock and sets only the
 * listeners whose own bit or the invalidate bit is present. The land subclass reuses this logic
 * unchanged.
 */
package com.welsalia.common.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.BR
import com.welsalia.common.R

/**
 * Index 0 is the root; 1 and 2 the cancel and confirm buttons (tags binding_1, binding_2); 3 and 4
 * the radio groups found through sViewsWithIds.
 */
open class AhzyDialogTestConfigBindingImpl protected constructor(
    bindingComponent: DataBindingComponent?, root: View, private val bindings: Array<Any?>
) : AhzyDialogTestConfigBinding(bindingComponent, root, 0, bindings[4] as RadioGroup, bindings[3] as RadioGroup) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    // bit 0: onClickCancel, bit 1: onClickConfirm, bit 2: everything invalidated
    private var mDirtyFlags: Long = -1L

    /**
     * Clears the binding_1 and binding_2 tags that mapBindings used to locate the two buttons.
     */
    init {
        (bindings[1] as View).tag = null
        (bindings[2] as View).tag = null
        setRootTag(root)
        // Replaces the all-ones starting flags with the invalidate bit, so the first pass sets
        // both listeners.
        invalidateAll()
    }

    override var onClickCancel: View.OnClickListener? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            notifyPropertyChanged(BR.onClickCancel)
            super.requestRebind()
        }

    override var onClickConfirm: View.OnClickListener? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            notifyPropertyChanged(BR.onClickConfirm)
            super.requestRebind()
        }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            BR.onClickCancel -> onClickCancel = value as View.OnClickListener?
            BR.onClickConfirm -> onClickConfirm = value as View.OnClickListener?
            else -> return false
        }
        return true
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x4L }
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs after
            // this point marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Mask 0x5 is the cancel bit or the invalidate bit. After only onClickConfirm is set, the
        // flags are 0x2. 0x2 and 0x5 is 0, so the cancel button is left alone, while 0x2 and 0x6
        // is 2, so confirm gets its listener.
        if ((dirtyFlags and 0x5L) != 0L) (bindings[1] as View).setOnClickListener(onClickCancel)
        if ((dirtyFlags and 0x6L) != 0L) (bindings[2] as View).setOnClickListener(onClickConfirm)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.channelRadioGroup, 3)
            put(R.id.appStateRadioGroup, 4)
        }
    }
}
