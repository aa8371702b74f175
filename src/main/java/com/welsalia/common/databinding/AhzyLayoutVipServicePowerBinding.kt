package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R

/**
 * Binding of ahzy_layout_vip_service_power (a merge layout, no variables): the VIP powers title.
 * Its views are added straight to the parent, so inflating needs one.
 */
abstract class AhzyLayoutVipServicePowerBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val powerTitle: TextView
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup): AhzyLayoutVipServicePowerBinding {
            val start = root.childCount
            inflater.inflate(R.layout.ahzy_layout_vip_service_power, root, true)
            return AhzyLayoutVipServicePowerBindingImpl(null, Array(root.childCount - start) { root.getChildAt(start + it) })
        }
    }
}
