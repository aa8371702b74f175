/*
 * Base login screen, shared by subclasses that must supply the agreement text view. startForResult
 * launches WeChatLoginActivity through a lifecycle observer when no user is logged in; otherwise
 * it runs the success callback at once. onInit fills the view model with the app label and icon,
 * then wires its callbacks. A channel choice opens a bottom agreement dialog; agreeing requests
 * the login. The login result sets RESULT_OK or RESULT_CANCELED and finishes the activity, and
 * that result drives the observer's stored success or failure callback.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.databinding.DialogClockUserBinding
import com.welsalia.common.module.policy.PolicyLinkBuilder
import com.welsalia.common.net.AhzyApi
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.R as DialogR
import policy.PolicyUrls
import event.UserLoginEvent
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent
import display.StatusBarHelper
import toast.ToastHelper

abstract class AhzyLoginActivity<VB : ViewDataBinding> : BaseVMActivity<VB, WeChatLoginViewModel>() {

    companion object WeChatLoginLauncher {
        const val DEFAULT_CODE = 0

        /**
         * The observer must have passed onCreate first, because its launcher is a lateinit set
         * there. This path offers both channels and passes no failure callback, so a cancelled
         * login does not notify the caller.
         */
        @JvmStatic
        fun startForResult(
            loginResultLauncherLifecycleObserver: LoginResultLauncherLifecycleObserver,
            context: Context,
            successCallback: () -> Unit
        ) {
            if (!AhzyCommonManager.isLogin(context)) {
                loginResultLauncherLifecycleObserver.launch(
                    context = context,
                    loginClass = WeChatLoginActivity::class.java,
                    successCallback = successCallback,
                    failureCallback = null,
                    loginTypeList = listOf(LoginChannel.WECHAT, LoginChannel.QQ)
                )
            } else {
                successCallback()
            }
        }
    }

    /**
     * Koin resolves the view model lazily with the intent extras as its parameter, so it reads the
     * login_channel_list extra written by launch. The first getViewModel call must come after the
     * intent is set.
     */
    private val viewModelLazy: Lazy<WeChatLoginViewModel> = viewModel { parametersOf(intent.extras) }

    override fun getViewModel(): WeChatLoginViewModel {
        return viewModelLazy.value
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    @CallSuper
    override fun onInit(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarTranslucent(this)
        StatusBarHelper.setLightMode(this)
        binding.lifecycleOwner = this

        // If the label lookup throws, the message falls back to an empty string.
        getViewModel().message.value = try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            applicationInfo.loadLabel(packageManager).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        getViewModel().iconRes.value = applicationInfo.icon

        // Each channel result builds a new dialog. Agreeing sets agreed to true first and then
        // requests the login for the chosen channel.
        getViewModel().onChannelResult = { isWeChat ->
            val dialogHolder = AgreementDialogHolder()
            val onAgreed: () -> Unit = {
                getViewModel().agreed.value = true
                getViewModel().requestWeChatLogin(isWeChat)
            }
            CommonBindDialog<DialogClockUserBinding>().apply {
                layoutId = R.layout.dialog_clock_user
                action = AgreementDialogBinder(dialogHolder, this@AhzyLoginActivity, null, onAgreed)
                // Outside taps and back presses are disabled, so the dialog closes only through
                // the binder's own actions.
                setTouchOutsideCancel(false)
                setBackCancel(false)
                setGravity(Gravity.BOTTOM)
                animStyle = DialogR.style.SheetDialogAnimation
                setGravity(Gravity.BOTTOM)
                setWidthRatio(1.0f)
                setHeightRatio(1.0f)
                setDimAmount(0.2f)
            }.show(this)
        }

        // Every outcome resumes the background splash ad before it is handled. On success,
        // UserLoginEvent is posted before the activity finishes.
        getViewModel().loginCallback = { success: Boolean, _: User?, code: Int?, message: String? ->

            AhzyCommonManager.resumeBgSplashAd()

            if (success) {
                EventBus.getDefault().post(UserLoginEvent())
                // The isFinishing check keeps setResult and finish from running on an activity
                // that is already closing; that case is only logged.
                if (!isFinishing) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    AppLogger.log("IntentUtils activity is null or is finishing")
                }
            } else {
                // Each known code has its own toast, and code 10005 prefers the message it was
                // given. Any other code, including null, shows a failure toast whose wording
                // depends on bindMode.
                when (code) {
                    10001 -> ToastHelper.showActivityToast(this, "插件未注册")
                    10002 -> ToastHelper.showActivityToast(this, "请先安装应用")
                    10003 -> ToastHelper.showActivityToast(this, "用户已取消")
                    10005 -> ToastHelper.showActivityToast(this, message ?: "账号已被绑定过")
                    else -> ToastHelper.showActivityToast(this, "${if (getViewModel().bindMode) "绑定" else "登录"}失败，请稍后再试")
                }

                // RESULT_CANCELED reaches the observer as a failure, so its failureCallback runs
                // if one was set.
                if (!isFinishing) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                } else {
                    AppLogger.log("IntentUtils activity is null or is finishing")
                }
            }
        }

        // Both branches invoke a forwarder with success false and code 10001. bindMode only
        // selects which forwarder is used.
        getViewModel().agreementDialogAction = { request ->

            if (getViewModel().bindMode) {
                val callback = AhzyLoginResultForwarder(this)
                val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java, null, null)
                callback.invoke(false, null, 10001, "please register qq plugin first!!!")
            } else {
                val callback = AhzyLoginResultForwarderAlt(this)
                val application = KoinJavaComponent.inject<Application>(Application::class.java).value
                callback.invoke(false, null, 10001, "please register qq plugin first!!!")
            }
        }

        // The text is cleared and then built as a prefix, the user agreement link, a connector and
        // the privacy link. LinkMovementMethod is what makes the link spans respond to taps.
        getAgreementView().apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = ""
            append("我已阅读并同意")

            append(PolicyLinkBuilder.buildLink(this@AhzyLoginActivity, "《用户协议》", PolicyUrls.userUrl))
            append("和")
            append(PolicyLinkBuilder.buildLink(this@AhzyLoginActivity, "《隐私政策》", PolicyUrls.privacyUrl))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Takes a View so it can serve as a click handler; the view is ignored.
     */
    fun onClickBack(view: View) {
        onBackPressed()
    }

    abstract fun getAgreementView(): TextView

    /**
     * Holds one pending login at a time and turns the launched activity's result into the caller's
     * callbacks.
     */
    class LoginResultLauncherLifecycleObserver(private val mActivityResultRegistry: ActivityResultRegistry) :
        DefaultLifecycleObserver {
        lateinit var mGetResultLauncher: ActivityResultLauncher<Intent>

        override fun onCreate(owner: LifecycleOwner) {
            // The registry key includes the owner's string form, so different owners register
            // under different keys. After the result is handled, both callbacks are cleared so a
            // new launch is accepted.
            mGetResultLauncher =
                mActivityResultRegistry.register("AhzyLoginActivity$owner", owner, ActivityResultContracts.StartActivityForResult()) {
                    // 处理回调
                    if (it.resultCode == Activity.RESULT_OK) successCallback?.invoke() else failureCallback?.invoke()
                    successCallback = null
                    failureCallback = null
                }
        }

        private var successCallback: (() -> Unit)? = null
        private var failureCallback: (() -> Unit)? = null

        fun launch(
            context: Context,
            loginClass: Class<*>,
            successCallback: () -> Unit,
            failureCallback: (() -> Unit)?,
            loginTypeList: List<LoginChannel>
        ) {
            // An empty channel list throws before any state changes.
            if (loginTypeList.isEmpty()) {
                throw Exception("loginTypeList must not empty")
            }

            // A non-null success callback means a launch is still pending. The new request is
            // logged and dropped, and its callbacks never run.
            if (this.successCallback != null) {
                AppLogger.log("please wait for the login result")
                return
            }
            this.successCallback = successCallback
            this.failureCallback = failureCallback

            val intent = Intent(context, loginClass)

            // Channels travel as their enum names in a string ArrayList extra.
            val channelArray = loginTypeList.map { it.name }
            intent.putStringArrayListExtra("login_channel_list", ArrayList(channelArray))
            mGetResultLauncher.launch(intent)
        }
    }
}
