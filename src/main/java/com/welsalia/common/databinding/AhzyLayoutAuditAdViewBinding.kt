/*
 * Declares the audit ad view binding: the ad image, the skip label and the close view, with setter
 * methods for the jump and close click listeners. inflate inflates without attaching, adds the
 * view itself when attachToRoot is true, and binds. The one-argument form passes no parent.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R

/**
 * Binding of ahzy_layout_audit_ad_view: the ad image, the skip countdown and the close button, with
 * the jump and close click variables.
 */
abstract class AhzyLayoutAuditAdViewBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val adClose: View,
    @JvmField val adImage: ImageView,
    @JvmField val adSkip: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    /**
     * The implementation puts this listener on the ad image.
     */
    abstract fun setOnClickJump(onClickJump: View.OnClickListener?)

    /**
     * The implementation puts this one listener on both the skip label and the close view.
     */
    abstract fun setOnClickClose(onClickClose: View.OnClickListener?)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AhzyLayoutAuditAdViewBinding {
            val view = inflater.inflate(R.layout.ahzy_layout_audit_ad_view, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): AhzyLayoutAuditAdViewBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): AhzyLayoutAuditAdViewBinding = AhzyLayoutAuditAdViewBindingImpl(null, view)
    }
}
