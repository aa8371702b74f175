/*
 * Answer to an Alipay order request: its trade number and status.
 */
package com.welsalia.common.data.bean

data class AlipayOrderResp(val outTradeNo: String?, val status: String?)
