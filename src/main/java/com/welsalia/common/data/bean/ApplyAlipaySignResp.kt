/*
 * Answer to an Alipay sign application: its record id and status.
 */
package com.welsalia.common.data.bean

data class ApplyAlipaySignResp(val recordId: Long?, val status: String?)
