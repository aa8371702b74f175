package com.welsalia.common

/**
 * The tester's choice of channel and app state, kept as JSON under "testConfig".
 */
data class StatusInfo(val channel: String?, val appState: String?)
