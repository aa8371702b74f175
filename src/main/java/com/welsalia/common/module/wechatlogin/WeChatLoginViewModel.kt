/*
 * Holds the login screen's state and routes a channel choice either to a login attempt or to an
 * agreement prompt. loginWithChannel is the entry point. With agreed true it calls
 * requestWeChatLogin, and otherwise it reports through onChannelResult whether WeChat was picked.
 * Results reach the UI through loginCallback. showNormal clears the loading state, either before
 * that callback or through the refresh lambda given to agreementDialogAction.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent

open class WeChatLoginViewModel(
    app: Application,
    bundle: Bundle
) : AhzyViewModel(app) {
    /**
     * 监听是否同意用户协议
     */
    val agreed = MutableLiveData(false)

    /**
     * 结果回调
     */
    var loginCallback: ((success: Boolean, user: User?, code: Int?, msg: String?) -> Unit)? = null

    /**
     * 协议弹窗回调
     */
    var agreementDialogAction: ((refresh: (() -> Unit)) -> Unit)? = null

    val message = MutableLiveData("")
    @DrawableRes
    val iconRes = MutableLiveData<Int>()
    var onChannelResult: ((isWeChat: Boolean) -> Unit)? = null

    // 登录方式
    val loginChannels = bundle.getStringArrayList("login_channel_list")!!.map { LoginChannel.valueOf(it) }
        .filterTo(ArrayList<LoginChannel>()) {
            // 两种渠道当前都不启用
            when (it) {
                LoginChannel.WECHAT -> false
                LoginChannel.QQ -> false
            }
        }

    /**
     * Defaults to false when login_bind is absent.
     */
    val bindMode = bundle.getBoolean("login_bind", false)

    /**
     * With isWeChat true, the call ends in a failure callback with code 10001. With false, it shows
     * loading and hands agreementDialogAction a refresh that calls showNormal.
     */
    fun requestWeChatLogin(isWeChat: Boolean) {
        AhzyCommonManager.resetLoginState()
        if (isWeChat) {
            showLoading(null)
            // 未接入微信插件，直接回调失败
            if (bindMode) {
                KoinJavaComponent.get<Application>(Application::class.java, null, null)
                KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java, null, null)
                onWeChatCallback(false, null, 10001, "please register wechat plugin first!!!")
            } else {
                KoinJavaComponent.inject<Application>(Application::class.java).value
                onWeChatCallback(false, null, 10001, "please register wechat plugin first!!!")
            }
        } else {
            showLoading(null)
            // Loading stays visible until the handler calls the refresh lambda. With no handler
            // set, nothing here clears it.
            agreementDialogAction?.invoke {
                showNormal()
            }
        }
    }

    /**
     * showNormal runs before the result is passed on.
     */
    private fun onWeChatCallback(success: Boolean, user: User?, code: Int?, msg: String?) {
        showNormal()
        loginCallback?.invoke(success, user, code, msg)
    }

    fun loginWithChannel(loginChannel: LoginChannel) {
        // A null agreed value counts as not agreed.
        if (agreed.value == true) {
            requestWeChatLogin(loginChannel == LoginChannel.WECHAT)
        } else {
            onChannelResult?.invoke(loginChannel == LoginChannel.WECHAT)
        }
    }
}
