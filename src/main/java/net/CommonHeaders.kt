package net

import java.util.concurrent.ConcurrentHashMap

/**
 * Headers that every request of network.RetrofitFactory's clients carries, e.g. Authorization
 * once the user is signed in.
 */
object CommonHeaders {
    val headers: MutableMap<String, String> = ConcurrentHashMap()
}
