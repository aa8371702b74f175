/*
 * Pay order answer carrying its trade number and status.
 */
package com.welsalia.common.data.bean

data class HuifuPayOrderResp(val outTradeNo: String?, val status: String?)
