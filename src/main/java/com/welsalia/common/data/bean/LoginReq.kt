package com.welsalia.common.data.bean

/**
 * Body of the token request: deviceNum for a device-number login, code (and phone) for the others.
 */
data class LoginReq(val deviceNum: String? = null, val code: String? = null, val phone: String? = null)
