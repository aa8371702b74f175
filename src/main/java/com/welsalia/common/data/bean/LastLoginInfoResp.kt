/*
 * Last sign-in info: its login type, nickname and last login time.
 */
package com.welsalia.common.data.bean

data class LastLoginInfoResp(val loginType: LoginType?, val nickName: String?, val lastLoginTime: Long?)
