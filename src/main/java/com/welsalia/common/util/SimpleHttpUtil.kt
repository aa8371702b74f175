package com.welsalia.common.util

object SimpleHttpUtil {

    /** Get sends the params as query values, Post as a form or, for a JSON request, as a JSON body. */
    enum class SimpleRequestMethod {
        Get, Post
    }
}
