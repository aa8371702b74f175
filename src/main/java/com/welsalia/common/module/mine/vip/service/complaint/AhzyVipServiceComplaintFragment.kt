package com.welsalia.common.module.mine.vip.service.complaint

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.databinding.AhzyFragmentVipComplaintBinding
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import display.StatusBarHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

import popup.BindingPopup
import popup.PopupKeyListener
import popup.PopupLayoutListener
import popup.PopupTouchInterceptor

/**
 * Complaint page that binds itself and its view model to the layout and opens drop-down option
 * lists on request.
 */
class AhzyVipServiceComplaintFragment : BaseVMFragment<AhzyFragmentVipComplaintBinding, AhzyVipServiceComplaintViewModel>() {

    /**
     * The view model is resolved through Koin, and getViewModel returns this same instance so the
     * base class and the binding share it.
     */
    private val complaintViewModel by viewModel<AhzyVipServiceComplaintViewModel>()

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // 设置状态栏颜色
        activity?.window?.statusBarColor = AhzyCommonManager.state.statusBarColor ?: Color.WHITE
        if (AhzyCommonManager.state.statusBarLightMode) {
            StatusBarHelper.setLightMode(activity)
        } else {
            StatusBarHelper.setDarkMode(activity)
        }
        topBar?.setTitle("官方投诉")
        // Exposing the fragment as page lets the layout call showOptionsPopup from its buttons.
        binding.page = this
        binding.viewModel = complaintViewModel
        // This must be set before submit can succeed, because submit calls retryAction and the
        // property is lateinit; a successful submit therefore ends in finishIfNotHandled.
        complaintViewModel.retryAction = { finishIfNotHandled() }
        // Without a lifecycle owner, LiveData changes such as a new selected option would not
        // reach the bound views.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun getViewModel() = complaintViewModel

    /**
     * 显示下拉菜单的选项
     */
    fun showOptionsPopup(button: QMUIRoundButton, data: MutableLiveData<Int>, map: Map<Int, String>) {
        // The content object is invoked on the popup before any window exists, so the build steps
        // below read the popup's layout, size and onBind only after it has run.
        val dialog = OptionsPopupContent(data, this, map)
        val popup = BindingPopup<ViewDataBinding>()
        popup.focusAndOutsideEnable = true
        popup.backgroundDim = true
        // 0.5 becomes an overlay alpha of 127 (0.5 * 255 = 127.5, truncated).
        popup.dimValue = 0.5f
        popup.dimColor = 0
        dialog.invoke(popup)
        if (popup.dirty) {
            popup.dirty = false
        }
        // The window is built only when the popup has none yet; otherwise the existing window is
        // reused as configured.
        if (popup.popupWindow == null) {
            popup.popupWindow = PopupWindow()
            if (popup.contentView == null) {
                val context = popup.context
                // Without a content view, both a non-zero layoutId and a context are required;
                // failing either throws instead of showing an empty popup.
                if (popup.layoutId == 0 || context == null) {
                    throw IllegalArgumentException(
                        "The content view is null,the layoutId=" + popup.layoutId + ",context=" + popup.context
                    )
                }
                // Inflating with a null root means the layout root's own layout params are not
                // applied; the size comes from the popup fields below.
                popup.contentView = LayoutInflater.from(context).inflate(popup.layoutId, null)
            }
            popup.popupWindow.contentView = popup.contentView
            // Invalid sizes fall back to WRAP_CONTENT
            val width = popup.width
            // Only WRAP_CONTENT (-2), MATCH_PARENT (-1) or positive sizes pass through, so a width
            // of 0 or -5 becomes WRAP_CONTENT, while -1 and 300 stay as they are.
            if (width <= 0 && width != ViewGroup.LayoutParams.WRAP_CONTENT && width != ViewGroup.LayoutParams.MATCH_PARENT) {
                popup.popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                popup.popupWindow.width = width
            }
            val height = popup.height
            if (height <= 0 && height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.MATCH_PARENT) {
                popup.popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                popup.popupWindow.height = height
            }
            val contentView = popup.getPopupContentView()
            // measure(0, 0) asks for the view's unconstrained natural size, and that size is
            // recorded on the popup for any dimension that is not positive, including WRAP_CONTENT
            // and MATCH_PARENT, although the window size was already set above.
            if (popup.width <= 0 || popup.height <= 0) {
                contentView.measure(0, 0)
                if (popup.width <= 0) {
                    popup.width = contentView.measuredWidth
                }
                if (popup.height <= 0) {
                    popup.height = contentView.measuredHeight
                }
            }
            popup.getPopupContentView().viewTreeObserver.addOnGlobalLayoutListener(PopupLayoutListener(popup))
            popup.popupWindow.inputMethodMode = 0
            popup.popupWindow.softInputMode = 1
            val binding = DataBindingUtil.bind<ViewDataBinding>(popup.contentView)
            // onBind runs only when binding the content view yields a binding and the popup
            // carries a callback.
            if (binding != null) {
                val onBind = popup.onBind
                if (onBind != null) {
                    onBind.invoke(binding, popup)
                }
            }
            // The first branch keeps the popup modal: outside touches do not dismiss it, and keys
            // and touches go to the popup's own listeners. The second lets outside touches dismiss
            // it, with a transparent background drawable.
            if (!popup.focusAndOutsideEnable) {
                popup.popupWindow.isFocusable = true
                popup.popupWindow.isOutsideTouchable = false
                popup.popupWindow.setBackgroundDrawable(null)
                popup.popupWindow.contentView.isFocusable = true
                popup.popupWindow.contentView.isFocusableInTouchMode = true
                popup.popupWindow.contentView.setOnKeyListener(PopupKeyListener(popup))
                popup.popupWindow.setTouchInterceptor(PopupTouchInterceptor(popup))
            } else {
                popup.popupWindow.isFocusable = true
                popup.popupWindow.isOutsideTouchable = true
                popup.popupWindow.setBackgroundDrawable(ColorDrawable(0))
            }
            // The popup itself receives the dismiss callback.
            popup.popupWindow.setOnDismissListener(popup)
        }
        // Dim the activity behind the popup with an overlay
        if (popup.backgroundDim && popup.getPopupContentView() != null && popup.getPopupContentView().context != null
            && popup.getPopupContentView().context is Activity
        ) {
            // The overlay covers the activity root at its current size; a root not yet laid out
            // gives zero bounds.
            val rootView = (popup.getPopupContentView().context as Activity).window.decorView.rootView as ViewGroup
            val drawable: Drawable = ColorDrawable(popup.dimColor)
            drawable.setBounds(0, 0, rootView.width, rootView.height)
            drawable.alpha = (popup.dimValue * 255.0f).toInt()
            rootView.overlay.add(drawable)
        }
        popup.anchorView = button
        // When relayoutOnShow is set, a second layout listener is attached in addition to the one
        // added during the build.
        if (popup.relayoutOnShow) {
            popup.getPopupContentView().viewTreeObserver.addOnGlobalLayoutListener(PopupLayoutListener(popup))
        }
        // Anchors the list below the pressed button with no offset.
        popup.popupWindow.showAsDropDown(button)
    }
}
