package com.welsalia.base.arch

/**
页面的加载状态
 */
class PageState(
    /**
    页面的加载状态
     */
    val pageStateType: PageStateType,
    val throwable: Throwable? = null,
) : Cloneable {

    var msg: String? = null

    /**
     * Defaults to FETCH; callers change it through updateLoadType after construction.
     */
    var loadType: LoadType = LoadType.FETCH

    fun updateLoadType(loadType: LoadType) {
        this.loadType = loadType
    }

    /**
     * Shallow copy: the clone shares throwable with the original.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * msg and loadType are mutable and take part in equals and hashCode, so changing them while
     * the state sits in a hash set or map breaks lookups.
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

    override fun toString(): String {
        return "PageState(pageStateType=$pageStateType, msg=$msg, throwable=$throwable, loadType=$loadType)"
    }
}
