package com.welsalia.base.coroutine

import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import kotlinx.coroutines.CancellationException

/**
 * 任务成功：列表为空或结果为 null 时为 EMPTY，否则为 NORMAL
 */
class Success(val data: Any?, val isEmpty: Boolean) :
    PageState(if (isEmpty) PageStateType.EMPTY else PageStateType.NORMAL)

/**
 * 任务失败
 */
class Fail(throwable: Throwable) : PageState(PageStateType.ERROR, throwable)

/**
 * 任务被取消，页面回到正常状态
 */
class Cancel(exception: CancellationException) : PageState(PageStateType.NORMAL, exception)
