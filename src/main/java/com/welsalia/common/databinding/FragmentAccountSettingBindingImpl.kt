/*
 * Maps the account-setting layout into a three-slot array and tracks dirty variables in bits. Each
 * setter ORs in its bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock, then reassigns both row listeners only when page or the full invalidation is dirty.
 */
package com.welsalia.common.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.BR
import com.welsalia.common.R
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel

/**
 * Index 0 is the root; 1 and 2 are the sign-out and delete-account rows found through
 * sViewsWithIds.
 */
class FragmentAccountSettingBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentAccountSettingBinding(bindingComponent, root, 0, bindings[2] as TextView, bindings[1] as TextView) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
    )

    // bit 0: page, bit 1: viewModel, bit 2: everything invalidated
    private var mDirtyFlags: Long = -1L

    init {
        setRootTag(root)
        // Replaces the initial -1 with only the invalidate-all bit, so the first pass wires the
        // listeners even if page is never set.
        invalidateAll()
    }

    override var page: AccountSettingFragment? = null
        set(value) {
            field = value
            // ORing keeps bits that executeBindings has not yet consumed; the lock pairs with its
            // read-and-clear.
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            notifyPropertyChanged(BR.page)
            super.requestRebind()
        }

    override var viewModel: AccountSettingViewModel? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Unknown ids return false so the caller knows the variable is not in this layout; a value
        // of the wrong type throws ClassCastException.
        when (variableId) {
            BR.page -> page = value as AccountSettingFragment?
            BR.viewModel -> viewModel = value as AccountSettingViewModel?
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
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page = page
        // 0x5 is bits 0 and 2, so setting viewModel alone (0x2) leaves the listeners as they are.
        if ((dirtyFlags and 0x5L) != 0L) {
            // @{page::showConfirmDialog}; the delete row first asks for the delete wording
            logout.setOnClickListener { page?.showConfirmDialog(it) }
            // A page that was null at bind time makes both rows do nothing when tapped.
            deleteAccount.setOnClickListener {
                page?.isLoggingOut = true
                page?.showConfirmDialog(it)
            }
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.logout, 1)
            put(R.id.deleteAccount, 2)
        }
    }
}
