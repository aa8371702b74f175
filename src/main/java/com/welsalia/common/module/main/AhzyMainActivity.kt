/*
 * Base for main screens that hides the toolbar, leaves only on a second back press within two
 * seconds, and runs startup work in a coroutine after creation. It first asks the common manager
 * whether update tips were shown. Only when none were, and the device is flagged as restricted,
 * does it show an interstitial dialog built from the application's stored insert-screen material.
 * The search demo configuration is then loaded whatever the update outcome, but only when a search
 * ad plugin is set.
 */
package com.welsalia.common.module.main

import android.os.Bundle
import android.view.Gravity
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.data.bean.AuditAdMaterial
import com.welsalia.common.databinding.AhzyDialogInterstitialAdBinding
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.AdAuditGuard
import com.rainy.dialog.CommonBindDialog
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import toast.ToastHelper

abstract class AhzyMainActivity<VB : ViewBinding, VM : AhzyViewModel> : BaseVMActivity<VB, VM>() {

    final override fun shouldShowToolbar(): Boolean = false

    private var lastBackPressTime: Long = 0
    final override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: presses at 10,000 ms and 11,500 ms differ by 1,500, so the second exits; a gap
        // of exactly 2,000 ms only restarts the window and shows the toast again.
        if (currentTime - lastBackPressTime < 2000) {
            super.onBackPressed()
        } else {
            lastBackPressTime = currentTime
            ToastHelper.showActivityToast(this, "再点击一次返回桌面")
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launch {
            val showUpdateTips = AhzyCommonManager.showUpdateTips(this@AhzyMainActivity, false)
            if (!showUpdateTips) {
                if (AdAuditGuard.isRestrictedDevice()) {
                    val ahzyApplication = application as AhzyApplication
                    // Nothing is shown when the response or its insert-screen entry is null.
                    ahzyApplication.auditAdManager.auditAdMaterialResp?.insertScreen?.let {
                        showDialog(ahzyApplication, it)
                    }
                }
            }
            //加载搜索演示配置
            loadSearchDemoConfig()
        }
    }

    /**
     * 加载搜索演示配置
     */
    private suspend fun loadSearchDemoConfig() {
        // 检查是否设置了搜索广告插件
        val plugin = AhzyCommonManager.searchAdPlugin ?: return
        
        // Any failure while fetching or applying the config is swallowed, so startup is never
        // interrupted by it.
        try {
            // 通过 AhzyApi 请求搜索演示配置
            val config = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getSearchDemoConfig()
            
            // 应用搜索演示配置
            plugin.onSearchDemoConfig(this, config)
        } catch (e: Throwable) {
            // 请求或应用配置失败时忽略
        }
    }

    // 显示插屏广告弹窗
    private fun showDialog(ahzyApplication: AhzyApplication, auditAdMaterial: AuditAdMaterial) {
        val activity = this@AhzyMainActivity
        val dialog = CommonBindDialog<AhzyDialogInterstitialAdBinding>()
        dialog.OooOOo = R.layout.ahzy_dialog_interstitial_ad
        dialog.OooOOO(false)
        dialog.OooOOOO(false)
        dialog.OooOOo0(Gravity.CENTER)
        dialog.OooOOO0 = R.style.bottom_menu_animation
        // The initializer fills the binding with the material URL and the close and jump handlers.
        dialog.OooOOo0 = InterstitialAdDialogInitializer(ahzyApplication, auditAdMaterial, activity)
        dialog.OooOo00(activity)
    }
}
