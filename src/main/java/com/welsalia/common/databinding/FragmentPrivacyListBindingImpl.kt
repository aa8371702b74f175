/*
 * Keeps recommendSwitch and page.recommendEnabled in step. executeBindings registers the LiveData
 * as local field 0 and sets the switch from its value, and the checked-change listener writes the
 * switch's state back. A LiveData change reaches onFieldChange, which sets bit 0 for the next
 * rebind.
 */
package com.welsalia.common.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Switch
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.BR
import com.welsalia.common.R
import com.welsalia.common.module.mine.privacylist.PrivacyListFragment

/**
 * Index 0 is the root; 1 is the switch found through sViewsWithIds. Local field 0 is
 * page.recommendEnabled (@={...}: a check change is written back).
 */
class FragmentPrivacyListBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentPrivacyListBinding(bindingComponent, root, 1, bindings[1] as Switch) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds)
    )

    // bit 0: recommendEnabled changed, bit 1: page, bit 2: everything invalidated
    private var mDirtyFlags: Long = -1L

    init {
        // The listener reads page on each change, so it is set once here; the equality check keeps
        // the state set by executeBindings from being written back.
        recommendSwitch.setOnCheckedChangeListener { _, isChecked ->
            page?.recommendEnabled?.let { if (it.value != isChecked) it.setValue(isChecked) }
        }
        setRootTag(root)
        // Leaves only the invalidate-all bit, so the first pass sets the switch even with no page.
        invalidateAll()
    }

    override var page: PrivacyListFragment? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            notifyPropertyChanged(BR.page)
            super.requestRebind()
        }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (BR.page != variableId) return false
        page = value as PrivacyListFragment?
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
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // 0x7 covers all three bits, so any dirty state rebinds the switch.
        if ((dirtyFlags and 0x7L) != 0L) {
            val recommendEnabled = page?.recommendEnabled
            updateLiveDataRegistration(0, recommendEnabled)
            // A null page, LiveData or value counts as unchecked.
            val checked = recommendEnabled?.value == true
            if (recommendSwitch.isChecked != checked) recommendSwitch.isChecked = checked
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field 0 is the only observed one; fieldId 0 is the id a LiveData change arrives
        // with.
        if (localFieldId != 0 || fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        return true
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.recommendSwitch, 1)
        }
    }
}
