/*
 * Gives typed access to ahzy_dialog_complaint_pop, whose root LinearLayout is exposed as options;
 * the companion inflates or binds and always returns AhzyDialogComplaintPopBindingImpl.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R

/**
 * Binding of ahzy_dialog_complaint_pop (no variables): the options list (its root).
 */
abstract class AhzyDialogComplaintPopBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val options: LinearLayout
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AhzyDialogComplaintPopBinding {
            // The view is inflated unattached and added to root only on request, so a null root is
            // accepted in both modes.
            val view = inflater.inflate(R.layout.ahzy_dialog_complaint_pop, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): AhzyDialogComplaintPopBinding = inflate(inflater, null, false)

        /**
         * bind casts the given view itself, so it must be a LinearLayout.
         */
        @JvmStatic
        fun bind(view: View): AhzyDialogComplaintPopBinding = AhzyDialogComplaintPopBindingImpl(null, view)
    }
}
