/*
 * Pay order answer carrying its trade number and status.
 */
package com.welsalia.common.data.bean

data class FuiouPayOrderResp(val outTradeNo: String?, val status: String?)
