/*
 * Holds a server reply: a code, an optional error, a message and an untyped result.
 */
package com.welsalia.base.net

data class CommonResponse(
    val code: String,
    val error: String?,
    val msg: String,
    val result: Any?
)
