/*
 * Alipay sign-status answer: record id, status text and whether it is signed.
 */
package com.welsalia.common.data.bean

data class AlipaySignStatusResp(val recordId: Long?, val status: String?, val signed: Boolean?)
