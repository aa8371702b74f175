/*
 * Shows a fixed, read-only list of the personal information the app collects (device and network
 * data, and user-chosen images or videos), giving for each its purpose, when it is collected, what
 * it contains and how it is collected. All setup runs in onActivityCreated: the status bar is
 * styled from AhzyCommonManager.state, then the title and text are set. The injected AhzyViewModel
 * only satisfies the base fragment's view model requirement and is never observed here.
 */
package com.welsalia.common.module.mine.collectuserinfolist

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.databinding.FragmentCollectedUserInfoListBinding
import com.welsalia.common.module.base.AhzyViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper as StatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

open class CollectedUserInfoListFragment: BaseVMFragment<FragmentCollectedUserInfoListBinding, BaseViewModel>() {
    /**
     * Resolved lazily through Koin on first access, which happens when the base class calls
     * getViewModel.
     */
    private val viewModel by viewModel<AhzyViewModel>()

    final override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Falls back to white when the shared state has no configured color.
        activity?.window?.statusBarColor = AhzyCommonManager.state.statusBarColor ?: Color.WHITE
        // The icon mode comes from the same shared state as the color so that icons stay readable
        // against it.
        if (AhzyCommonManager.state.statusBarLightMode) {
            StatusBarHelper.setStatusBarLightMode(activity)
        } else {
            StatusBarHelper.setStatusBarDarkMode(activity)
        }
        // Set on the binding so it follows the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        topBar?.setTitle("已收集个人信息清单")
        binding.userInfoTxt.text = SpannableString(
            "收集个人信息清单明示\n我们非常重视信息安全，并采取一切合理可行的措施，保护您的个人信息。\n" +
                    "\n" +
                    "1、设备信息\n" +
                    "目的：用来作为我们服务的虚拟用户唯一标识(信息采用MD5加密传输和存储)、了解产品机型适配性、保障账号安全与系统运行安全、判断账号风险、保障政策服务、统计及排查异常崩溃信息\n" +
                    "场景：APP启动，同意隐私政策之后\n" +
                    "信息内容：网络信息(WLAN接入点、基站等。传感器信息、IP地址、接入网络的方式、网络质量数据、移动网络信息)、设备信息(用户标识ID、设备标识符(IMEI/OAID/Android ID等)、操作系统的设置信息、设备硬件信息)、日志信息\n" +
                    "收集方式：同意隐私政策后自动收集\n" +
                    "\n" +
                    "2、图片、视频信息\n" +
                    "目的：用于用户使用相关图片、视频功能或提交意见反馈附件\n" +
                    "场景：使用app对应图片、视频功能和意见反馈选择附件\n" +
                    "信息内容：用户自行选择的图片或视频\n" +
                    "收集方式：用户使用有选择/上传图片或视频的功能后收集（非必要场景不会收集）")
    }
}
