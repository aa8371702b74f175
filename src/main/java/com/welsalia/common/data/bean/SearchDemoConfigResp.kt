/*
 * Search demo config answer: an on/off status and its keywords.
 */
package com.welsalia.common.data.bean

data class SearchDemoConfigResp(val status: Boolean?, val keywords: List<String>?)
