package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R

/**
 * Binding of ahzy_dialog_test_config (portrait and land): the channel and app-state radio groups
 * and the cancel/confirm click variables.
 */
abstract class AhzyDialogTestConfigBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val appStateRadioGroup: RadioGroup,
    @JvmField val channelRadioGroup: RadioGroup
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    abstract var onClickCancel: View.OnClickListener?

    abstract var onClickConfirm: View.OnClickListener?

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AhzyDialogTestConfigBinding {
            val view = inflater.inflate(R.layout.ahzy_dialog_test_config, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): AhzyDialogTestConfigBinding = inflate(inflater, null, false)

        /** The root's tag tells the portrait layout from the land one, as the module's mapper does. */
        @JvmStatic
        fun bind(view: View): AhzyDialogTestConfigBinding =
            if (view.tag == "layout-land/ahzy_dialog_test_config_0") AhzyDialogTestConfigBindingLandImpl(null, view)
            else AhzyDialogTestConfigBindingImpl(null, view)
    }
}
