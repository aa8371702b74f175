/*
 * Keeps the ad image and close button in step with three variables: each setter stores its value,
 * sets one bit and requests a rebind, and executeBindings takes and clears the whole flag word
 * under the lock, then redoes only the steps whose bits are set. Bit 3, set by invalidateAll at
 * init, matches every mask, so the first pass runs all three steps.
 */
package com.welsalia.common.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.welsalia.common.BR
import com.welsalia.common.R

/**
 * Index 0 is the root; 1 and 2 are the views found through sViewsWithIds. The image shows url and
 * runs onClickJump, close runs onClickBack.
 */
class AhzyDialogInterstitialAdBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AhzyDialogInterstitialAdBinding(bindingComponent, root, 0, bindings[2] as TextView, bindings[1] as ImageView) {

    /**
     * Three slots: the root plus image at 1 and close at 2, which the constructor passes in
     * reverse order.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
    )

    // bit 0: url, bit 1: onClickBack, bit 2: onClickJump, bit 3: everything invalidated
    private var mDirtyFlags: Long = -1L

    override var url: String? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            notifyPropertyChanged(BR.url)
            super.requestRebind()
        }

    override var onClickBack: View.OnClickListener? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            notifyPropertyChanged(BR.onClickBack)
            super.requestRebind()
        }

    override var onClickJump: View.OnClickListener? = null
        set(value) {
            field = value
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            notifyPropertyChanged(BR.onClickJump)
            super.requestRebind()
        }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // 0x9 is url or invalidate-all; a null url skips loading, so the image loaded before
        // stays.
        if ((dirtyFlags and 0x9L) != 0L && url != null) {
            // Glide fetches and decodes the url off the main thread and sets the image when done.
            Glide.with(image).load(url).into(image)
        }
        if ((dirtyFlags and 0xAL) != 0L) {
            // A null onClickBack clears the close button's listener; 0xA pairs it with
            // invalidate-all.
            close.setOnClickListener(onClickBack)
        }
        if ((dirtyFlags and 0xCL) != 0L) {
            // Worked case: setting only onClickJump leaves 0x4, and only this 0xC test passes.
            image.setOnClickListener(onClickJump)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x8L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Casts throw on a value of the wrong type; unknown ids return false without touching
            // the flags.
            BR.url -> url = variable as String?
            BR.onClickBack -> onClickBack = variable as View.OnClickListener?
            BR.onClickJump -> onClickJump = variable as View.OnClickListener?
            else -> return false
        }
        return true
    }

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.image, 1)
            put(R.id.close, 2)
        }
    }

    init {
        setRootTag(root)
        invalidateAll()
    }
}
