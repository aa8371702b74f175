/*
 * Declares the binding for one Q&A list row whose root is the question text, plus the viewModel
 * variable it shows. inflate inflates without attaching, adds the row itself when asked and binds
 * it. bind always builds the single implementation.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R
import com.welsalia.common.module.mine.vip.service.AhzyVipServiceQa

/**
 * Binding of ahzy_item_vip_service_qa with its viewModel variable (the row's question and answer).
 */
abstract class AhzyItemVipServiceQaBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val question: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    /**
     * Setting it schedules a rebind that copies its question into the text, or clears the text
     * when it is null.
     */
    abstract var viewModel: AhzyVipServiceQa?

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AhzyItemVipServiceQaBinding {
            val view = inflater.inflate(R.layout.ahzy_item_vip_service_qa, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AhzyItemVipServiceQaBinding = AhzyItemVipServiceQaBindingImpl(null, view)
    }
}
