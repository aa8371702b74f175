/*
 * Gives typed access to ahzy_dialog_loading through its text field; every companion path ends in
 * AhzyDialogLoadingBindingImpl.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R

/**
 * Binding of ahzy_dialog_loading (no variables): the loading text.
 */
abstract class AhzyDialogLoadingBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val text: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AhzyDialogLoadingBinding {
            // Passing false keeps the inflater from attaching, so root only supplies layout params
            // and is joined below on request.
            val view = inflater.inflate(R.layout.ahzy_dialog_loading, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): AhzyDialogLoadingBinding = inflate(inflater, null, false)

        /**
         * The view handed in must carry R.id.text as a TextView, since the Impl casts that mapped
         * slot.
         */
        @JvmStatic
        fun bind(view: View): AhzyDialogLoadingBinding = AhzyDialogLoadingBindingImpl(null, view)
    }
}
