/*
 * Pairs an order's trade number with its status; either may be null.
 */
package com.welsalia.common.data.bean

data class WePayOrderResp(val outTradeNo: String?, val status: String?)
