package com.welsalia.common.data.bean

/**
 * The token answer of /auth/oauth2/token with the signed-in user.
 */
data class LoginResp<T>(
    val access_token: String?,
    val token_type: String?,
    val refresh_token: String?,
    val expires_in: Long?,
    val user_info: T?
) {
    /** The Authorization header value, e.g. "bearer <access_token>". */
    fun finalToken(): String = "$token_type $access_token"
}
