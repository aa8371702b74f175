/*
 * Base view model whose registered coroutine tasks share an HTTP error policy that restores the
 * session. A 401 clears the login data and calls handleLogin, which either opens
 * WeChatLoginActivity or logs in by device number and then runs the task again. A 424 refreshes
 * the token and runs the task again. Any other error is passed on, with debug details posted first
 * on the test channel.
 */
package com.welsalia.common.module.base

import event.ResponseExceptionEvent
import user.UserStorage
import android.app.Application
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

open class AhzyViewModel(val app: Application) : BaseViewModel(app) {

    /**
     * 按上次的登录方式重新登录
     */
    suspend fun <T> handleLogin(coroutine: CoroutineTask<T>) {
        // Picks how to sign in again from the last recorded login type. QQ, WeChat and phone
        // logins all go through the same activity.
        when (AhzyCommonManager.getLastLoginType()) {
            LoginType.QQ, LoginType.WECHAT,LoginType.PHONE -> {
                WeChatLoginActivity.start(app)
            }
            // Device-number login happens without UI and only when it is enabled. Its callback
            // ignores its three arguments and runs the task again. When it is disabled, nothing
            // happens.
            LoginType.DEVICE_NUM -> {
                if (AhzyCommonManager.state.deviceNumLoginEnabled)
                    AhzyCommonManager.loginByDeviceNum { _, _, _ ->
                        coroutine.execute()
                    }
            }
            // When there is no known previous type, device-number login is preferred if enabled;
            // otherwise the user is sent to the login activity.
            LoginType.UNKNOWN -> {
                if (AhzyCommonManager.state.deviceNumLoginEnabled)
                    AhzyCommonManager.loginByDeviceNum { _, _, _ ->
                        coroutine.execute()
                    }
                else WeChatLoginActivity.start(app)
            }
            else -> {}
        }
    }


    /**
     * Final, so subclasses keep this policy. Returning true tells the task the error was handled
     * here, and false passes it on.
     */
    final override fun <T> registerCoroutine(coroutine: CoroutineTask<T>) {
        coroutine.errorCallback = CoroutineTask.Callback(null) { error: Throwable ->
            // Only HTTP answers are handled here; any other failure goes on to the task's own error handling.
            val throwable = error as? HttpException ?: return@Callback false
            when {
                // token失效 去登录, 设备号登录
                throwable.code() == 401 -> {
                    AhzyCommonManager.clearLoginInfo(app)
                    // Login data is cleared first. Because handleLogin is suspend, showNormal runs
                    // only after it returns.
                    handleLogin(coroutine)
                    showNormal()
                    true
                }
                // Counts as handled only when a stored auth token exists and refreshToken returns
                // non-null. In that case the task is executed again.
                throwable.code() == 424 -> {
                    UserStorage.getAuthToken(app)?.let { authToken ->
                        AhzyCommonManager.refreshToken(app, authToken.refresh_token)?.also {
                            coroutine.execute()
                        } != null
                    } ?: false
                }
                else -> {
                    // Only on the "test" channel are the raw response and its error body posted as
                    // a ResponseExceptionEvent, before the error is passed on.
                    if (AhzyCommonManager.getUmengChannel(app) == "test") {
                        EventBus.getDefault().post(ResponseExceptionEvent("${throwable.response()?.raw()}\n${throwable.response()?.errorBody()?.string()}"))
                    }
                    false
                }
            }
        }
    }
}
