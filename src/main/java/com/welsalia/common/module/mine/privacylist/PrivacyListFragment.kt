/*
 * Shows the privacy-list page. When the view is ready, it styles the status bar from the shared
 * state, binds itself into the layout, sets the title and watches `recommendEnabled`. Each change
 * after the first delivered value shows a toast saying personalised recommendations were turned on
 * or off. `getViewModel` returns the Koin-provided view model through the base type that
 * BaseVMFragment expects.
 */
package com.welsalia.common.module.mine.privacylist

import toast.ToastHelper
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.ktx.SpMutableLiveData
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.databinding.FragmentPrivacyListBinding
import com.welsalia.common.module.base.AhzyViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper as StatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacyListFragment : BaseVMFragment<FragmentPrivacyListBinding, BaseViewModel>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: AhzyViewModel by viewModel()

    /**
     * Starts as true. The layout can reach it through the bound `page`.
     */
    val recommendEnabled = SpMutableLiveData<Boolean>(true)

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)

        // Without a configured colour the bar is opaque white.
        activity?.window?.statusBarColor =
            AhzyCommonManager.state.statusBarColor ?: Color.WHITE

        if (AhzyCommonManager.state.statusBarLightMode) {
            StatusBarHelper.setStatusBarLightMode(activity)
        } else {
            StatusBarHelper.setStatusBarDarkMode(activity)
        }

        binding.let {
            // This exposes the fragment to the layout's binding expressions. The lifecycle owner
            // lets LiveData bound there update while the view lives.
            it.page = this
            it.lifecycleOwner = viewLifecycleOwner
        }

        topBar?.setTitle("隐私清单")

        // Skip the toast for the initial value delivered on subscription
        var isFirst = true
        // Tied to the view lifecycle, so the observer is dropped with the view. A recreated view
        // gets a fresh `isFirst` and again skips its first value.
        recommendEnabled.observe(viewLifecycleOwner, ChangedObserver { enabled ->
            if (!isFirst) {
                ToastHelper.showFragmentToast(
                    this,
                    if (enabled) {
                        "已打开个性化推荐"
                    } else {
                        "已关闭个性化推荐"
                    }
                )
            } else {
                isFirst = false
            }
        })
    }

    override fun getViewModel(): BaseViewModel {
        // Koin creates this lazily on first access.
        return viewModel
    }
}
