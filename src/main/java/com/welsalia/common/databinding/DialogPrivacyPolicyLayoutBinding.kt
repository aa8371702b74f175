/*
 * Gives typed access to the privacy dialog's four text views. Both inflate overloads create the
 * layout's view and hand it to bind, which builds the Impl; the Impl finds the views by id and
 * passes them in as the public fields. There are no variables, so nothing is ever bound.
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
 * Binding of dialog_privacy_policy_layout (no variables): the title, the agreement text with its links, refuse and agree.
 */
abstract class DialogPrivacyPolicyLayoutBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val tvAgree: TextView,
    @JvmField val tvContent: TextView,
    @JvmField val tvRefuse: TextView,
    @JvmField val tvTitle: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): DialogPrivacyPolicyLayoutBinding {
            // The view is inflated detached and added by hand when attachToRoot is set, so the
            // bound view is the layout root either way; a null root leaves it unattached.
            val view = inflater.inflate(R.layout.dialog_privacy_policy_layout, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogPrivacyPolicyLayoutBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): DialogPrivacyPolicyLayoutBinding = DialogPrivacyPolicyLayoutBindingImpl(null, view)
    }
}
