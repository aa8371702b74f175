/*
 * Declares the agreement dialog binding, which has no variables and only holds the agreement text
 * and its two buttons, matched by id in the implementation. inflate inflates without attaching,
 * adds the view itself when attachToRoot is true, and binds it. The one-argument form passes no
 * parent, so no layout params come from one.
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
 * Binding of dialog_clock_user (no variables): the agreement text and the disagree / agree buttons.
 */
abstract class DialogClockUserBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val tvAgree: TextView,
    @JvmField val tvRefresh: TextView,
    @JvmField val tvUser: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): DialogClockUserBinding {
            val view = inflater.inflate(R.layout.dialog_clock_user, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogClockUserBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): DialogClockUserBinding = DialogClockUserBindingImpl(null, view)
    }
}
