/*
 * Gives typed access to ahzy_dialog_response_exception through responseExceptionText; the
 * companion's inflate overloads and bind all produce AhzyDialogResponseExceptionBindingImpl.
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
 * Binding of ahzy_dialog_response_exception (no variables): the failed response's text.
 */
abstract class AhzyDialogResponseExceptionBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val responseExceptionText: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AhzyDialogResponseExceptionBinding {
            // Inflating with attachToRoot false lets root lend layout params; the view joins root
            // only when asked, and never when root is null.
            val view = inflater.inflate(R.layout.ahzy_dialog_response_exception, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        /**
         * With no parent, the inflated root gets no layout params from a container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AhzyDialogResponseExceptionBinding = inflate(inflater, null, false)

        /**
         * The Impl is built over whatever view is passed, so it must come from this layout.
         */
        @JvmStatic
        fun bind(view: View): AhzyDialogResponseExceptionBinding = AhzyDialogResponseExceptionBindingImpl(null, view)
    }
}
