/*
 * Feedback screen that binds FeedbackViewModel to its layout and registers itself as the view
 * model's action listener. onActivityCreated styles the status bar from AhzyCommonManager.state,
 * wires the binding and listener, adds an observer that caps content length, and sets the title.
 * When the view model reports an action, the fragment calls finishIfNotHandled.
 */
package com.welsalia.common.module.mine.feedback

import android.graphics.Color
import android.os.Bundle
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.databinding.FragmentFeedbackBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper as StatusBarHelper
import toast.ToastHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

open class FeedbackFragment: BaseVMFragment<FragmentFeedbackBinding, BaseViewModel>(), FeedbackViewModel.FeedbackAction {

    private val viewModel by viewModel<FeedbackViewModel>()

    /**
     * Called by the view model through actionListener and handed straight to finishIfNotHandled.
     */
    final override fun onAction() {
        finishIfNotHandled()
    }

    final override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.window?.statusBarColor = AhzyCommonManager.state.statusBarColor ?: Color.WHITE
        if (AhzyCommonManager.state.statusBarLightMode) {
            StatusBarHelper.setStatusBarLightMode(activity)
        } else {
            StatusBarHelper.setStatusBarDarkMode(activity)
        }
        // Needed so LiveData bound in the layout updates the views while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Must be set before submit can report back, otherwise the view model holds no listener.
        viewModel.actionListener = this
        with(viewModel.content) {
            // Content is capped at 500 characters
            observe(viewLifecycleOwner, CallbackObserver(0) {
                val str = it as String
                // Example: pasting 520 characters sets the value to the first 500 and shows one
                // toast; that write notifies the observer again with 500 characters, which passes
                // the check and stops the loop.
                if (str.length > 500) {
                    viewModel.content.value = str.substring(0, 500)
                    ToastHelper.showFragmentToast(this@FeedbackFragment, "内容过长")
                    return@CallbackObserver
                }
            })
        }
        topBar?.setTitle("意见反馈")
    }

}
