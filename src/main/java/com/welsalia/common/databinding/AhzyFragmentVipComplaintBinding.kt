/*
 * Declares the complaint form binding: the five form views handed up from the implementation, plus
 * the page and viewModel variables the layout reads. inflate inflates without attaching and then
 * adds the view itself, so the parent still shapes the layout params. bind always builds the
 * single implementation from an already inflated view.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.welsalia.common.R
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintFragment
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel

/**
 * Binding of ahzy_fragment_vip_complaint with its page and viewModel variables: the type, time and
 * reason drop-downs, the description and submit.
 */
abstract class AhzyFragmentVipComplaintBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val description: EditText,
    @JvmField val reason: QMUIRoundButton,
    @JvmField val submit: Button,
    @JvmField val time: QMUIRoundButton,
    @JvmField val type: QMUIRoundButton
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    /**
     * Setting either variable schedules a rebind in the implementation; while viewModel is null
     * the form stays unbound.
     */
    abstract var page: AhzyVipServiceComplaintFragment?

    abstract var viewModel: AhzyVipServiceComplaintViewModel?

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AhzyFragmentVipComplaintBinding {
            // A non-null root is passed only for its layout params; attaching happens on the next
            // line when asked.
            val view = inflater.inflate(R.layout.ahzy_fragment_vip_complaint, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AhzyFragmentVipComplaintBinding = AhzyFragmentVipComplaintBindingImpl(null, view)
    }
}
