/*
 * Describes one load outcome for a page: its state type, which kind of load produced it, and an
 * optional error and message, plus paging and error-code fields for list loads. All fields except
 * pageStateType and throwable are mutable. Loading is one shared instance, so setting loadType on
 * it changes it for every holder, while clone gives a separate shallow copy.
 */
package com.welsalia.base.arch

/**
页面的加载状态
 */
open class PageState(
    /**
    页面的加载状态
     */
    val pageStateType: PageStateType,
    val throwable: Throwable? = null,
) : Cloneable {

    var msg: String? = null

    var loadType: LoadType = LoadType.FETCH

    /** 列表加载时请求的页与已有条目数，失败时的错误信息与错误码 */
    var page = 0
    var itemCount = 0
    var errorMsg: String? = null
    var code = 0

    fun updateLoadType(loadType: LoadType) {
        this.loadType = loadType
    }

    /**
     * Widens Object.clone to public; the copy is shallow and shares the same throwable and
     * strings.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Only pageStateType, msg, throwable and loadType count, so states that differ only in page,
     * itemCount, errorMsg or code compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageState) return false

        if (pageStateType != other.pageStateType) return false
        if (msg != other.msg) return false
        if (throwable != other.throwable) return false
        if (loadType != other.loadType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageStateType.hashCode()
        result = 31 * result + (msg?.hashCode() ?: 0)
        result = 31 * result + (throwable?.hashCode() ?: 0)
        result = 31 * result + loadType.hashCode()
        return result
    }

    companion object {
        /** 任务开始时发出的加载状态 */
        @JvmField
        val Loading = PageState(PageStateType.LOADING)
    }

    override fun toString(): String {
        return "PageState(pageStateType=$pageStateType, msg=$msg, throwable=$throwable, loadType=$loadType)"
    }
}
