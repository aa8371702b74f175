package com.welsalia.common.data.bean

/**
 * How the user last signed in; the server sends the same names.
 */
enum class LoginType {
    UNKNOWN, DEVICE_NUM, QQ, WECHAT, PHONE
}
