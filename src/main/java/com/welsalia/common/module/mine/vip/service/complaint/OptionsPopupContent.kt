/*
 * Builds the complaint drop-down each time the popup binds. The popup is set to full width and
 * uses the complaint layout, whose options container receives one text row per map entry, in the
 * map's iteration order. Each row's click listener and colour observer both hold the same LiveData
 * and that row's key, so one write to the LiveData restyles every row.
 */
package com.welsalia.common.module.mine.vip.service.complaint

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyDialogComplaintPopBinding
import display.DeviceUtils
import popup.BindingPopup

/**
 * Fills the drop-down of one complaint field: one row per option; a tap chooses its key, and the
 * chosen row is highlighted.
 */
class OptionsPopupContent(
    private val data: MutableLiveData<Int>,
    private val fragment: AhzyVipServiceComplaintFragment,
    private val map: Map<Int, String>
) : (BindingPopup<ViewDataBinding>) -> Unit {
    override fun invoke(popup: BindingPopup<ViewDataBinding>) {
        val context = fragment.requireContext()
        popup.layoutId = R.layout.ahzy_dialog_complaint_pop
        popup.context = context
        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.onBind = { binding, bindingPopup ->
            val options = (binding as AhzyDialogComplaintPopBinding).options
            for ((key, label) in map) {
                val row = TextView(context)
                row.text = label
                row.gravity = Gravity.CENTER_VERTICAL
                // The 15 dp left inset is converted to pixels with the fragment's context, so the
                // label stays clear of the edge on every screen density.
                row.setPadding(DeviceUtils.dpToPx(context, 15), 0, 0, 0)
                row.setOnClickListener(OptionClickListener(data, key, bindingPopup))
                // The observer is tied to viewLifecycleOwner, so it stops receiving updates once
                // the fragment's view is destroyed, even if the popup is still referenced.
                data.observe(fragment.viewLifecycleOwner, FunctionObserver(TextColorUpdater(row, data, key)))
                // Each row is full width and 44 dp tall, so a map of three entries makes the list
                // 132 dp high before any padding from the layout.
                options.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dpToPx(context, 44)))
            }
        }
    }
}
