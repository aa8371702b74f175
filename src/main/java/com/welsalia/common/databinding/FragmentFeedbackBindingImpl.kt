/*
 * Keeps the feedback fields and the view model's content and contact LiveData in step both ways.
 * Setting viewModel or a LiveData change sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings takes and clears the bits, re-registers each LiveData and copies its value into
 * its field. Each text change goes back through InverseListener into the LiveData, and that change
 * comes round to a rebind that finds the text already equal.
 */
package com.welsalia.common.databinding

import android.text.Editable
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.BR
import com.welsalia.common.R
import com.welsalia.common.module.mine.feedback.FeedbackViewModel

/**
 * Index 0 is the root; 1 to 3 are content, contact and submit found through sViewsWithIds. Local
 * field 0 is viewModel.content, 1 is viewModel.contact (@={...}: each text change is written back).
 */
class FragmentFeedbackBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentFeedbackBinding(
    bindingComponent,
    root,
    2,
    bindings[2] as EditText,
    bindings[1] as EditText,
    bindings[3] as Button
) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    // bit 0: content changed, bit 1: contact changed, bit 2: viewModel, bit 3: everything invalidated
    private var mDirtyFlags: Long = -1L

    init {
        // The lambdas read viewModel on every change, so adding them once here follows later
        // viewModel assignments.
        content.addTextChangedListener(InverseListener { viewModel?.content })
        contact.addTextChangedListener(InverseListener { viewModel?.contact })
        setRootTag(root)
        invalidateAll()
    }

    override var viewModel: FeedbackViewModel? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (BR.viewModel != variableId) return false
        viewModel = value as FeedbackViewModel?
        return true
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x8L }
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = viewModel
        // 0xD is bits 0, 2 and 3, so a contact change (0x2) skips this block and runs only the 0xE
        // one.
        if ((dirtyFlags and 0xDL) != 0L) {
            // With a null model, observation is dropped and the field is cleared.
            updateLiveDataRegistration(0, model?.content)
            setText(content, model?.content?.value)
        }
        if ((dirtyFlags and 0xEL) != 0L) {
            updateLiveDataRegistration(1, model?.contact)
            setText(contact, model?.contact?.value)
        }
        // 0xC means LiveData changes leave this listener alone; it captures this pass's model.
        if ((dirtyFlags and 0xCL) != 0L) {
            // @{() -> viewModel.submit()}
            submit.setOnClickListener { model?.submit() }
        }
    }

    /** Leaves an unchanged text alone, so writing it back does not loop or move the cursor. */
    private fun setText(view: EditText, text: String?) {
        // A null text compares as empty, so it changes nothing in an empty field.
        if (view.text.toString() != (text ?: "")) view.setText(text)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only local fields 0 and 1 are observed, and fieldId 0 is the id their LiveData changes
        // arrive with; e.g. field 1 gives 1 shl 1 = 0x2.
        if (localFieldId > 1 || fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or (1L shl localFieldId) }
        return true
    }

    /** Writes the edited text to the view model's LiveData when it differs. */
    private class InverseListener(val target: () -> MutableLiveData<String>?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // The target is looked up on each change, so a null view model drops the edit.
            val liveData = target() ?: return
            // setText in executeBindings fires this with the LiveData's own value; the check keeps
            // it from being written back.
            if (liveData.value != s.toString()) liveData.value = s.toString()
        }
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.content, 1)
            put(R.id.contact, 2)
            put(R.id.submit, 3)
        }
    }
}
