package com.welsalia.common.data.bean

/**
 * The whole answer of the agreement link request, read without the usual unwrapping.
 */
data class PrivacyPolicyLinkResp(val code: Int?, val msg: String?, val data: PrivacyPolicyLink?)
