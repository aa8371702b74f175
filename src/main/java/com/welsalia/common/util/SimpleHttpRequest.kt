package com.welsalia.common.util

import com.welsalia.common.util.SimpleHttpUtil.SimpleRequestMethod

/**
 * One plain request for net.SimpleHttpService: a full URL, its method, headers and params.
 */
class SimpleHttpRequest(val url: String, val method: SimpleRequestMethod, val isJson: Boolean) {

    val headers = mutableMapOf<String, String>()

    val params = mutableMapOf<String, Any>()

    fun addHeader(name: String, value: String) {
        headers[name] = value
    }

    fun addParam(value: Any, name: String) {
        params[name] = value
    }
}
