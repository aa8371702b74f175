package com.welsalia.common.data.bean

import com.qmuiteam.qmui.widget.section.QMUISection

/**
 * One logged request and its answer (null when none came), times in milliseconds.
 */
data class HttpLog(val reqTime: Long, val responseTime: Long, val request: String, val response: String?) :
    QMUISection.Model<HttpLog> {

    override fun cloneForDiff() = copy()

    override fun isSameItem(other: HttpLog) = reqTime == other.reqTime && request == other.request

    override fun isSameContent(other: HttpLog) = this == other
}
