/*
 * Gives typed access to ahzy_dialog_alipay_signing through one text field; the companion inflates
 * or binds and always returns AhzyDialogAlipaySigningBindingImpl.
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
 * Binding of ahzy_dialog_alipay_signing (no variables): the "正在查询" text.
 */
abstract class AhzyDialogAlipaySigningBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val text: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AhzyDialogAlipaySigningBinding {
            // Inflated unattached so root only lends layout params; attaching happens below and is
            // skipped for a null root.
            val view = inflater.inflate(R.layout.ahzy_dialog_alipay_signing, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        /**
         * The single-argument form inflates with no parent, so the root view gets no layout params
         * from a container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AhzyDialogAlipaySigningBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): AhzyDialogAlipaySigningBinding = AhzyDialogAlipaySigningBindingImpl(null, view)
    }
}
