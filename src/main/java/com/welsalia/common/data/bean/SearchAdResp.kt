/*
 * Search ad answer: an on/off status and a link URL.
 */
package com.welsalia.common.data.bean

data class SearchAdResp(val status: Boolean?, val linkUrl: String?)
