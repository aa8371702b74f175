package com.welsalia.common

/**
 * Idle-time suspend callback; it currently does no work.
 */
suspend fun idleLambda() {
}
