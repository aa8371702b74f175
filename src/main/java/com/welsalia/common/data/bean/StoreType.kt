package com.welsalia.common.data.bean

/**
 * The store account the app is published under; its ordinal goes into the signature check.
 */
enum class StoreType(val email: String) {
    ERMA("")
}
