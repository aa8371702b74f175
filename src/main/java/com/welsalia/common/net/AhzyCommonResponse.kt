/*
 * Carries a nullable code, message and untyped data payload together.
 */
package com.welsalia.common.net

data class AhzyCommonResponse(val code: Int?, val msg: String?, val data: Any?)
