/*
 * Order status answer: trade number, status text and whether it was paid.
 */
package com.welsalia.common.data.bean

data class OrderStatusWithOutTokenResp(val outTradeNo: String?, val status: String?, val paid: Boolean?)
