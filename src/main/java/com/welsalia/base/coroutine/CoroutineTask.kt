/*
 * Runs a suspend block in a coroutine that starts as soon as the task is built, and reports the
 * outcome through optional callbacks and an optional PageState LiveData. The job runs on the main
 * dispatcher: start callback, Loading, the block in the given context, then either success
 * handling or failure handling. On failure, errorCallback may mark the error as handled; if it
 * does not, a Cancel or Fail state is posted. The body reads each callback field only when it
 * reaches it, so the chained setters must run before then. The finally callback runs after both
 * paths.
 */
package com.welsalia.base.coroutine

import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.PageState
import com.welsalia.base.coroutine.cache.CacheStrategy
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * The context applies only to the block; callbacks and LiveData writes stay on the main
 * dispatcher.
 */
class CoroutineTask<T>(private val scope: CoroutineScope, context: CoroutineContext, private val liveData: MutableLiveData<PageState>?, private val block: suspend CoroutineScope.() -> T) {
    /**
     * When the task is built on the main thread, Dispatchers.Main queues the start rather than
     * running it at once, so setters chained in the same call are already in place when the body
     * reads them.
     */
    private val job = (scope + Dispatchers.Main).launch {
        onStart?.let {
            dispatchVoidCallback(it)
        }
        liveData?.let { msg ->
            withContext(Dispatchers.Main) {
                msg.value = PageState.Loading
            }
        }
        // runCatching turns any throwable from the block, cancellation included, into the failure
        // path instead of letting it end the job.
        runCatching {
            withContext(context) {
                block()
            }
        }.onSuccess { value ->
            withContext(Dispatchers.Main) {
                onSuccess?.let { callback ->
                    dispatchCallback(callback, value)
                }
                // Lists count as empty by size, other values only when null: emptyList() gives
                // isEmpty = true, while the string "" gives false.
                liveData?.value = if (value is List<*>) {
                    Success(data = value, isEmpty = value.isEmpty())
                } else {
                    Success(data = value, isEmpty = value == null)
                }
                onComplete?.let {
                    dispatchVoidCallback(it)
                }
            }
        }.onFailure { error ->
            // a fail callback returning true marks the error as handled
            val filtered = errorCallback?.let { callback -> dispatchBooleanCallback(callback, error) } ?: false
            // When the error callback returns true, onError and the LiveData are skipped, but
            // onComplete below still runs.
            if (!filtered) {
                when (error) {
                    is CancellationException -> {
                        // The job is already cancelled here, so withContext would throw again; the
                        // shared MainScope launches a separate coroutine to post Cancel.
                        mainScope.launch {
                            liveData?.value = Cancel(error)
                        }
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            onError?.let { callback ->
                                dispatchCallback(callback, error)
                            }
                            liveData?.value = Fail(error)
                        }
                    }
                }
            }
            // Runs on every failure, whether or not the error was handled or was a cancellation.
            onComplete?.let {
                dispatchVoidCallback(it)
            }
        }
        onFinally?.let {
            dispatchVoidCallback(it)
        }
    }
    private var onSuccess: ValueCallback<T>? = null
    private var onError: ValueCallback<Throwable>? = null
    /**
     * Public, so callers can assign a Callback with its own context; returning true suppresses the
     * default error reporting.
     */
    var errorCallback: Callback<Throwable>? = null
    private var onStart: UnitCallback? = null
    private var onComplete: UnitCallback? = null
    private var onFinally: UnitCallback? = null

    private var onCache: CacheCallback<T>? = null

    fun setOnSuccess(block: suspend CoroutineScope.(T) -> Unit): CoroutineTask<T> {
        onSuccess = ValueCallback(
            context = null,
            block = { value -> block(value) }
        )
        return this
    }

    fun setOnError(block: suspend CoroutineScope.(Throwable) -> Unit): CoroutineTask<T> {
        onError = ValueCallback(
            context = null,
            block = { value -> block(value) }
        )
        return this
    }

    fun onStart(block: suspend CoroutineScope.() -> Unit) = apply { onStart = UnitCallback(null, block) }

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit) = setOnSuccess(block)

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit) = setOnError(block)

    fun onFinally(block: suspend CoroutineScope.() -> Unit) = apply { onFinally = UnitCallback(null, block) }

    /**
     * Reuses the success block, so onSuccess must already be set, or this throws RuntimeException.
     */
    fun setCache(cacheMode: CacheStrategy, type: Type, key: String) {
        onCache = CacheCallback(
            requestCacheStrategy = cacheMode,
            type = type,
            key = key,
            context = null,
            block = onSuccess?.block ?: throw RuntimeException("must set onCache block or set onSuccess first")
        )
    }

    /**
     * This runs the block again outside the job, on IO with its success callback on the main
     * thread, and never touches the LiveData. Errors are only logged.
     */
    suspend fun execute() {
        try {
            val t = withContext(Dispatchers.IO) { block() }
            // Failures in the success callback are caught here, separately from failures in the
            // block, and both are only logged.
            try {
                onSuccess?.let {
                    withContext(Dispatchers.Main) { dispatchCallback(it, t) }
                }
            } catch (e: Exception) {
                AppLogger.e("executeRetry fail")
            }
        } catch (e: Exception) {
            AppLogger.e("executeRetry fail")
        }
    }

    /**
     * A null callback context runs the block directly in the caller's scope. Otherwise the
     * callback's elements override matching ones in the current context, such as a different
     * dispatcher, while the current Job is kept. The setters in this class always pass null.
     */
    private suspend fun <VALUE> CoroutineScope.dispatchCallback(callback: ValueCallback<VALUE>, value: VALUE) {
        val callbackContext = callback.context
        // 如果context发生变化时，使用下一个context，不然跟当前context保持一致
        if (callbackContext == null) {
            callback.block(this, value)
        } else {
            withContext(this.coroutineContext + callbackContext) {
                callback.block(this, value)
            }
        }
    }

    private suspend fun <VALUE> CoroutineScope.dispatchBooleanCallback(callback: Callback<VALUE>, value: VALUE): Boolean {
        val callbackContext = callback.context
        return if (callbackContext == null) {
            callback.block(this, value)
        } else {
            withContext(this.coroutineContext + callbackContext) {
                callback.block(this, value)
            }
        }
    }

    private suspend fun CoroutineScope.dispatchVoidCallback(callback: UnitCallback) {
        val callbackContext = callback.context
        if (callbackContext == null) {
            callback.block(this)
        } else {
            withContext(this.coroutineContext + callbackContext) {
                callback.block(this)
            }
        }
    }

    open inner class ValueCallback<VALUE>(val context: CoroutineContext?, val block: suspend CoroutineScope.(VALUE) -> Unit)

    /**
     * Declared nested rather than inner, so it can be created without a task instance, as
     * errorCallback's public setter needs.
     */
    class Callback<VALUE>(val context: CoroutineContext?, val block: suspend CoroutineScope.(VALUE) -> Boolean)

    inner class UnitCallback(val context: CoroutineContext?, val block: suspend CoroutineScope.() -> Unit)

    /**
     * Extends ValueCallback so cache results can go through the same dispatch as success values.
     */
    inner class CacheCallback<T>(val requestCacheStrategy: CacheStrategy, val type: Type, val key: String, context: CoroutineContext?, block: suspend CoroutineScope.(T) -> Unit) : ValueCallback<T>(context, block)

    companion object {
        /**
         * One scope is shared by all tasks, so Cancel posts do not depend on any task's own job.
         */
        private val mainScope: CoroutineScope = MainScope()
    }
}
