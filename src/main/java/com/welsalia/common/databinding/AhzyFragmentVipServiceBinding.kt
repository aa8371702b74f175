/*
 * Declares the VIP service page binding: the back button, the tab layout and pager, and four
 * complaint entries, plus the page variable the implementation calls on click. inflate inflates
 * without attaching, adds the view itself when attachToRoot is true, and then binds. bind always
 * builds the single implementation.
 */
package com.welsalia.common.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welsalia.common.R
import com.welsalia.common.module.mine.vip.service.AhzyVipServiceFragment

/**
 * Binding of ahzy_fragment_vip_service with its page variable: back, the FAQ tabs and pager and
 * the complaint entries.
 */
abstract class AhzyFragmentVipServiceBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val back: TextView,
    @JvmField val complaintAlipay: TextView,
    @JvmField val complaintBlackCat: TextView,
    @JvmField val complaintCustomer: TextView,
    @JvmField val complaintWepay: TextView,
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    /**
     * Assigning page makes the implementation rebuild every click listener against the new value;
     * with null, the clicks do nothing.
     */
    abstract var page: AhzyVipServiceFragment?

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): AhzyFragmentVipServiceBinding {
            val view = inflater.inflate(R.layout.ahzy_fragment_vip_service, root, false)
            if (attachToRoot) root?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): AhzyFragmentVipServiceBinding = AhzyFragmentVipServiceBindingImpl(null, view)
    }
}
