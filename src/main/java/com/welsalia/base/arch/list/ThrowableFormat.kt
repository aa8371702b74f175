package com.welsalia.base.arch.list

import retrofit2.HttpException

/**
 * 错误信息与错误码
 */
class FormattedThrowable(val errorMsg: String?, val code: Int)

/**
 * HTTP 错误取其状态码，其他错误的码为 -1
 */
fun Throwable.formatThrowable(): FormattedThrowable = when (this) {
    is HttpException -> FormattedThrowable(message(), code())
    else -> FormattedThrowable(message ?: javaClass.simpleName, -1)
}
