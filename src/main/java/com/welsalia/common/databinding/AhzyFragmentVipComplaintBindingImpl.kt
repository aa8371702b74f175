/*
 * Wires the complaint form to its fragment and view model. Setting page or viewModel marks a dirty
 * bit and requests a rebind. executeBindings then installs the drop-down and submit click
 * listeners, copies the description in and writes edits back. When a lifecycle owner is set, it
 * also observes the three chosen keys to show their labels. Nothing binds until viewModel is set.
 */
package com.welsalia.common.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.welsalia.common.BR
import com.welsalia.common.R
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintFragment
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel

/**
 * Index 0 is the root; 1 to 5 are the views found through sViewsWithIds. Each drop-down shows the
 * label of its chosen key (followed through the lifecycle owner) and opens page.showOptionsPopup;
 * the description writes viewModel.descriptionText and submit calls viewModel.submit.
 */
class AhzyFragmentVipComplaintBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AhzyFragmentVipComplaintBinding(
    bindingComponent,
    root,
    0,
    bindings[4] as EditText,
    bindings[3] as QMUIRoundButton,
    bindings[5] as Button,
    bindings[2] as QMUIRoundButton,
    bindings[1] as QMUIRoundButton
) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    // bit 0: page, bit 1: viewModel, bit 2: everything invalidated
    private var mDirtyFlags: Long = -1L

    override var page: AhzyVipServiceComplaintFragment? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            notifyPropertyChanged(BR.page)
            super.requestRebind()
        }

    override var viewModel: AhzyVipServiceComplaintViewModel? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page = this.page
        // If viewModel is null, the method returns after the flags were already cleared, so
        // nothing binds until a later set or invalidateAll marks bits again.
        val viewModel = this.viewModel ?: return
        // 0x7 matches any bit, so setting page alone (flags 0x1) rebuilds these listeners. The
        // lambdas use the page captured at bind time, which is why a new page must run this block
        // again.
        if ((dirtyFlags and 0x7L) != 0L) {
            type.setOnClickListener { page?.showOptionsPopup(type, viewModel.selectedType, viewModel.typeLabels) }
            time.setOnClickListener { page?.showOptionsPopup(time, viewModel.selectedTime, viewModel.timeLabels) }
            reason.setOnClickListener { page?.showOptionsPopup(reason, viewModel.selectedReason, viewModel.reasonLabels) }
            submit.setOnClickListener { viewModel.submit() }
        }
        // 0x6 is the viewModel bit or the invalidate bit. With flags 0x1 from a page change, 0x1
        // and 0x6 is 0, so the text and observers stay as they are.
        if ((dirtyFlags and 0x6L) != 0L) {
            description.setText(viewModel.descriptionText.value)
            // Each edit writes the current text back into descriptionText, or null when the
            // Editable is null.
            description.doAfterTextChanged { viewModel.descriptionText.value = it?.toString() }
            // Without a lifecycle owner no observers are added, so the drop-downs keep their
            // current text. Each label is looked up by the observed key in the matching label
            // collection.
            lifecycleOwner?.let { owner ->
                viewModel.selectedType.observe(owner) { type.text = viewModel.typeLabels[it] }
                viewModel.selectedTime.observe(owner) { time.text = viewModel.timeLabels[it] }
                viewModel.selectedReason.observe(owner) { reason.text = viewModel.reasonLabels[it] }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x4L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> page = variable as AhzyVipServiceComplaintFragment?
            BR.viewModel -> viewModel = variable as AhzyVipServiceComplaintViewModel?
            else -> return false
        }
        return true
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.type, 1)
            put(R.id.time, 2)
            put(R.id.reason, 3)
            put(R.id.description, 4)
            put(R.id.submit, 5)
        }
    }

    init {
        setRootTag(root)
        // Replaces the all-ones starting flags with the invalidate bit, which both masks match.
        invalidateAll()
    }
}
