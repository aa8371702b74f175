/*
 * Gives typed access to ahzy_dialog_common_confirm: four text fields and an abstract viewModel
 * whose setter in AhzyDialogCommonConfirmBindingImpl triggers a rebind. The companion's inflate
 * and bind paths all build that Impl.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R
import model.CommonDialogModel

/**
 * Binding of ahzy_dialog_common_confirm: title, message and the cancel / confirm buttons, all
 * from the viewModel variable.
 */
abstract class AhzyDialogCommonConfirmBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val cancel: TextView,
    @JvmField val confirm: TextView,
    @JvmField val msg: TextView,
    @JvmField val title: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    /**
     * Nullable: with no model the next pass clears the texts, and the buttons then do nothing when
     * clicked.
     */
    abstract var viewModel: CommonDialogModel?

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AhzyDialogCommonConfirmBinding {
            // Unattached inflation plus a manual addView means a null root with attachToRoot true
            // yields a detached view.
            val view = inflater.inflate(R.layout.ahzy_dialog_common_confirm, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): AhzyDialogCommonConfirmBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): AhzyDialogCommonConfirmBinding = AhzyDialogCommonConfirmBindingImpl(null, view)
    }
}
