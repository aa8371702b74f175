/*
 * Base view model for paged lists that puts one shared HTTP error policy on every coroutine task
 * it registers. A 401 clears the login data and sets loginExpired for the UI to observe. A 424
 * tries a token refresh and runs the task again. A later UserLoginEvent clears the flag and
 * reloads the list.
 */
package com.welsalia.common.module.base

import event.ResponseExceptionEvent
import event.UserLoginEvent
import user.UserStorage
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.common.AhzyCommonManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.HttpException

abstract class AhzyListViewModel<T>(val app: Application) : BaseListViewModel<T>(app) {

    /**
     * Starts false, is set true only on a 401, and is reset to false by userLoginEvent.
     */
    val loginExpired = MutableLiveData<Boolean>(false)

    /**
     * Final, so subclasses cannot replace this error policy. The callback returns true when the
     * error was handled here, and false passes it on.
     */
    final override fun <T> registerCoroutine(coroutine: CoroutineTask<T>) {
        coroutine.errorCallback = CoroutineTask.Callback(null) { error: Throwable ->
            // Only HTTP answers are handled here; any other failure goes on to the task's own error handling.
            val throwable = error as? HttpException ?: return@Callback false
            when {
                // token失效 刷新或重新登录
                throwable.code() == 401 -> {
                    // token过期
                    AhzyCommonManager.clearLoginInfo(app)
                    loginExpired.value = true
                    showNormal()
                    true
                }
                // Counts as handled only when a stored auth token exists and refreshToken returns
                // non-null. In that case the same task is executed again; otherwise false passes
                // the error on.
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

    override fun isIcpDrama() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userLoginEvent(userLoginEvent: UserLoginEvent) {
        // Guarded so that observers see a change only when the flag was actually set.
        if (loginExpired.value == true) loginExpired.value = false
        refresh()
    }
}
