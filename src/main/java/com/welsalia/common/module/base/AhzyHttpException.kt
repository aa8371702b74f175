/*
 * Wraps a Retrofit HTTP error together with the server's parsed AhzyCommonResponse, so handlers
 * can read the error payload.
 */
package com.welsalia.common.module.base

import com.welsalia.common.net.AhzyCommonResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * 自定义API异常描述
 *
 */
class AhzyHttpException(response: Response<*>, val ahzyCommonResponse: AhzyCommonResponse) : HttpException(response) {

    companion object
}
