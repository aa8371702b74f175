/*
 * ViewModel base whose coroutine scope is a MainScope that onCleared cancels. Page state lives in
 * lazily created LiveData that the fragment observes. showLoading and showNormal write that state
 * on the main thread. launchOnIo and launchWithState wrap IO work in a CoroutineTask, with or
 * without the page state, and hand each task to registerCoroutine.
 */
package com.welsalia.base.arch

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.annotation.CallSuper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.coroutine.CoroutineTask
import com.welsalia.djfire.module.drama.IcpDramaViewModel
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@Suppress("OPT_IN_USAGE")
open class BaseViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {
    /**
     * Coroutines launched on this ViewModel run here, so the cancel() in onCleared stops them all.
     */
    private val scope = MainScope()

    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * The LiveData is only created on first read of pageState, and the same instance is returned
     * after that.
     */
    private val pageStateHolder = lazy { MutableLiveData<PageState>() }
    val pageState get() = pageStateHolder.value

    open fun onArgumentsReceived(arguments: Bundle?) {
    }

    open fun onPreload() {}

    open fun isIcpDrama() = this is IcpDramaViewModel

    @CallSuper
    final override fun onCleared() {
        super.onCleared()
        cancel()

        // Unregistering here pairs with the register that BaseVMFragment does for drama
        // ViewModels.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 如果已经位于主线程，则同步 set 保证调用后立刻生效
     *   若位于子线程，则延迟至协程切换至主线程再赋值
     */
    fun showLoading(msg: String?) {
        // Off the main thread, the write goes through a new MainScope, which is separate from the
        // scope cancelled in onCleared.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageState.value = PageState(PageStateType.LOADING).also { it.msg = msg }
        } else {
            MainScope().launch {
                pageState.value = PageState(PageStateType.LOADING).also { it.msg = msg }
            }
        }
    }

    fun showNormal() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageState.value = PageState(PageStateType.NORMAL)
        } else {
            MainScope().launch {
                pageState.value = PageState(PageStateType.NORMAL)
            }
        }
    }

    /**
     * The cast assumes the application subclasses BaseApplication.
     */
    val baseApplication: BaseApplication by lazy { getApplication() as BaseApplication }

    /**
     * The two builders differ only in the third argument: launchOnIo passes null and
     * launchWithState passes pageState.
     */
    companion object {
        /**
         * @param run 耗时操作（默认切换到 IO 线程）
         */
        @JvmStatic
        fun <T> BaseViewModel.launchOnIo(run: suspend CoroutineScope.() -> T?) =
            CoroutineTask<T?>(
                this,
                Dispatchers.IO,
                null
            ) { run() }.also { registerCoroutine(it) }

        /**
         * @param run 耗时操作（默认切换到 IO 线程）
         */
        @JvmStatic
        fun <T> BaseViewModel.launchWithState(run: suspend CoroutineScope.() -> T?) =
            CoroutineTask<T?>(
                this,
                Dispatchers.IO,
                pageState
            ) { run() }.also { registerCoroutine(it) }
    }

    /**
     * 在 IO 线程执行 run，返回任务以设置回调
     */
    fun <T> execute(run: suspend CoroutineScope.() -> T?) = launchOnIo(run)

    /**
     * This is a hook that does nothing by default; subclasses can override it to keep each task
     * created by launchOnIo or launchWithState.
     */
    open fun <T> registerCoroutine(coroutine: CoroutineTask<T>) {

    }
}
