/*
 * Shows the login screen through data binding. A companion start function launches the screen from
 * an Application and passes WeChat and QQ as channel names.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.welsalia.base.util.ActivityContext
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.databinding.ActivityWechatLoginBinding

class WeChatLoginActivity : AhzyLoginActivity<ActivityWechatLoginBinding>() {
    override fun getAgreementView(): TextView = binding.tvUser

    override fun onInit(savedInstanceState: Bundle?) {
        // super.onInit runs first, and then the page and the view model are handed to the layout's
        // binding.
        super.onInit(savedInstanceState)
        binding.page = this
        binding.viewModel = getViewModel()
    }

    companion object Launcher {
        private const val REQUEST_CODE = 1102

        fun start(app: Application) {
            val loginChannels = listOf(LoginChannel.WECHAT, LoginChannel.QQ)
            if (loginChannels.isEmpty()) {
                throw Exception("loginTypeList must not empty")
            }
            ActivityContext(app).apply {
                requestCode = REQUEST_CODE
                // FLAG_ACTIVITY_NEW_TASK is needed because the launch comes from an Application
                // context rather than an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The channels travel as enum names under login_channel_list, which
                // WeChatLoginViewModel reads back and maps with LoginChannel.valueOf.
                extrasPaired = arrayOf("login_channel_list", loginChannels.map { it.name })
            }.startActivity(WeChatLoginActivity::class.java, null)
        }
    }
}
