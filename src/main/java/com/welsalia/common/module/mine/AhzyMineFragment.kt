/*
 * Base mine screen fragment: fills the version label once the view is ready, opens update tips
 * only when the view model reports an update, and reloads the stored user on each resume.
 */
package com.welsalia.common.module.mine

import toast.ToastHelper
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AhzyCommonManager
import kotlinx.coroutines.launch

abstract class AhzyMineFragment<VB : ViewBinding, VM : AhzyMineViewModel> : BaseVMFragment<VB, VM>() {

    override fun shouldShowToolbar() = false

    abstract val versionView: TextView
    @CallSuper
    final override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        // Prefixes the package versionName with v, so 1.4.2 shows as v1.4.2.
        versionView.text = "v" + requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
    }

    fun checkForUpdate(view: View) {
        // A null flag counts as no update, so the toast is shown.
        if (getViewModel().updateAvailable.value == true) {
            launch {
                AhzyCommonManager.showUpdateTips(requireActivity(), true)
            }
        } else {
            ToastHelper.showFragmentToast(this, "当前已是最新版本")
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, not only when the view model is created.
        getViewModel().userLiveData.value = AhzyCommonManager.getUser(getViewModel().getApplication())
    }
}
