/*
 * Connects the VIP service page's back button and four complaint entries to the page variable. The
 * setter marks a dirty bit and requests a rebind. executeBindings ignores which bits are set and
 * reinstalls all five listeners on every pass. The tabs and pager are only exposed through fields;
 * nothing here binds them.
 */
package com.welsalia.common.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welsalia.common.BR
import com.welsalia.common.R
import com.welsalia.common.module.mine.vip.service.AhzyVipServiceFragment
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintType

/**
 * Index 0 is the root; 1 to 7 are the views found through sViewsWithIds. Back calls
 * page.finishIfNotHandled and each complaint entry page.openComplaint with its type.
 */
class AhzyFragmentVipServiceBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AhzyFragmentVipServiceBinding(
    bindingComponent,
    root,
    0,
    bindings[1] as TextView,
    bindings[4] as TextView,
    bindings[6] as TextView,
    bindings[7] as TextView,
    bindings[5] as TextView,
    bindings[2] as TabLayout,
    bindings[3] as ViewPager
) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    // bit 0: page, bit 1: everything invalidated
    private var mDirtyFlags: Long = -1L

    override var page: AhzyVipServiceFragment? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            notifyPropertyChanged(BR.page)
            super.requestRebind()
        }

    public override fun executeBindings() {
        // The flags are cleared without being read, so any dirty bit, or the invalidate bit, leads
        // to the same full rebind.
        synchronized(this) { mDirtyFlags = 0 }
        // The listeners close over this snapshot, so a later page assignment only takes effect
        // through the rebind its setter requests. With a null page, every click does nothing.
        val page = this.page
        back.setOnClickListener { page?.finishIfNotHandled() }
        // Each entry passes its own complaint type, so the four listeners differ only in that
        // argument.
        complaintAlipay.setOnClickListener { page?.openComplaint(AhzyVipServiceComplaintType.Alipay) }
        complaintWepay.setOnClickListener { page?.openComplaint(AhzyVipServiceComplaintType.Wepay) }
        complaintBlackCat.setOnClickListener { page?.openComplaint(AhzyVipServiceComplaintType.BlackCat) }
        complaintCustomer.setOnClickListener { page?.openComplaint(AhzyVipServiceComplaintType.Customer) }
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
        // Any other variable id is refused with false, leaving page unchanged.
        if (variableId != BR.page) return false
        page = variable as AhzyVipServiceFragment?
        return true
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.back, 1)
            put(R.id.tabLayout, 2)
            put(R.id.viewPager, 3)
            put(R.id.complaintAlipay, 4)
            put(R.id.complaintWepay, 5)
            put(R.id.complaintBlackCat, 6)
            put(R.id.complaintCustomer, 7)
        }
    }

    init {
        setRootTag(root)
        // Replaces the all-ones starting flags with the invalidate bit and schedules the first
        // pass, which installs the listeners even before page is set.
        invalidateAll()
    }
}
