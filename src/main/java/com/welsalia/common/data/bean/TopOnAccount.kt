package com.welsalia.common.data.bean

/**
 * The TopOn account the ads are served under.
 */
enum class TopOnAccount(val topOnKey: String) {
    ERMA("YOUR_TOPON_APP_KEY")
}
