/*
 * Binds the audit ad view's two click variables: jump goes to the ad image, and close goes to both
 * the skip label and the close view. Each setter stores the listener, marks its dirty bit,
 * notifies observers and requests a rebind. executeBindings takes the flags under the lock and
 * sets only the listeners whose own bit or the invalidate bit is present.
 */
package com.welsalia.common.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.BR
import com.welsalia.common.R

/**
 * Index 0 is the root; 1 to 3 the image, the skip label and the close button found through
 * sViewsWithIds.
 */
class AhzyLayoutAuditAdViewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AhzyLayoutAuditAdViewBinding(
    bindingComponent,
    root,
    0,
    bindings[3] as View,
    bindings[1] as ImageView,
    bindings[2] as TextView
) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    // bit 0: onClickJump, bit 1: onClickClose, bit 2: everything invalidated
    private var mDirtyFlags: Long = -1L

    private var mOnClickJump: View.OnClickListener? = null

    private var mOnClickClose: View.OnClickListener? = null

    init {
        setRootTag(root)
        // Overwrites the all-ones starting flags with the invalidate bit, so the first pass sets
        // all three listeners, which are null until the setters run.
        invalidateAll()
    }

    override fun setOnClickJump(onClickJump: View.OnClickListener?) {
        mOnClickJump = onClickJump
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(BR.onClickJump)
        super.requestRebind()
    }

    override fun setOnClickClose(onClickClose: View.OnClickListener?) {
        mOnClickClose = onClickClose
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        notifyPropertyChanged(BR.onClickClose)
        super.requestRebind()
    }

    /**
     * Routes the generic variable ids to the typed setters; a value of another type fails the
     * cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            BR.onClickJump -> setOnClickJump(value as View.OnClickListener?)
            BR.onClickClose -> setOnClickClose(value as View.OnClickListener?)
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
        // 0x5 is jump or invalidate. After setOnClickClose alone the flags are 0x2, so the image
        // keeps its listener and only the next block runs.
        if ((dirtyFlags and 0x5L) != 0L) adImage.setOnClickListener(mOnClickJump)
        // 0x6 matches close or invalidate, and both close targets always receive the same
        // listener.
        if ((dirtyFlags and 0x6L) != 0L) {
            adSkip.setOnClickListener(mOnClickClose)
            adClose.setOnClickListener(mOnClickClose)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.adImage, 1)
            put(R.id.adSkip, 2)
            put(R.id.adClose, 3)
        }
    }
}
