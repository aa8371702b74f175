/*
 * Declares the Q&A page binding, which has no variables and only holds the answer, picture and
 * question views the implementation finds by id. inflate inflates against the optional parent
 * without attaching, adds the view itself when asked and hands it to bind. The one-argument
 * inflate passes no parent, so the root gets no layout params from one.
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
 * Binding of ahzy_fragment_vip_qa (no variables): question, answer and picture.
 */
abstract class AhzyFragmentVipQaBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val answer: TextView,
    @JvmField val picture: ImageView,
    @JvmField val question: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AhzyFragmentVipQaBinding {
            val view = inflater.inflate(R.layout.ahzy_fragment_vip_qa, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): AhzyFragmentVipQaBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): AhzyFragmentVipQaBinding = AhzyFragmentVipQaBindingImpl(null, view)
    }
}
