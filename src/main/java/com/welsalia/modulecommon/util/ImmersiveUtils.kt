/*
 * Makes a fragment draw behind translucent status and navigation bars. When a toolbar is shown,
 * the root background moves outward and the top bar turns transparent.
 */
package com.welsalia.modulecommon.util

import android.content.res.ColorStateList
import android.graphics.Color
import com.welsalia.base.arch.BaseFragment
import com.qmuiteam.qmui.widget.QMUITopBar
import display.StatusBarHelper

fun BaseFragment<*>.applyImmersive(topBar: QMUITopBar?) {
    StatusBarHelper.setStatusBarTranslucent(requireActivity())
    StatusBarHelper.setNavigationBarTranslucent(requireActivity())
    requireView().fitsSystemWindows = true
    if (shouldShowToolbar()) {
        // The outer view's background also fills the system-bar padding.
        requireView().background = binding.root.background
        binding.root.background = null
        topBar?.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        topBar?.setBottomDividerAlpha(0)
    }
}
