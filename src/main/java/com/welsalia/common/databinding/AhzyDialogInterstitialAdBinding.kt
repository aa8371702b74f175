/*
 * Gives typed access to ahzy_dialog_interstitial_ad: close and image fields plus three abstract
 * variables whose Impl setters schedule rebinds. The companion's inflate and bind paths always
 * build AhzyDialogInterstitialAdBindingImpl over the view.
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
 * Binding of ahzy_dialog_interstitial_ad with its url, onClickBack and onClickJump variables: the
 * audit material image (opens it) and the close button.
 */
abstract class AhzyDialogInterstitialAdBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val close: TextView,
    @JvmField val image: ImageView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    /**
     * The url and both listeners reach the views only on the next binding pass, not when assigned.
     */
    abstract var url: String?

    abstract var onClickBack: View.OnClickListener?

    abstract var onClickJump: View.OnClickListener?

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AhzyDialogInterstitialAdBinding {
            // Inflated unattached and added by hand, so attachToRoot with a null root returns a
            // detached view.
            val view = inflater.inflate(R.layout.ahzy_dialog_interstitial_ad, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): AhzyDialogInterstitialAdBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): AhzyDialogInterstitialAdBinding = AhzyDialogInterstitialAdBindingImpl(null, view)
    }
}
