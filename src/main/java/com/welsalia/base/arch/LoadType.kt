/*
 * Plain enum with no state; callers tell list loads apart by constant.
 */
package com.welsalia.base.arch

/**
 * 列表加载的方式：首次加载、下拉刷新、加载下一页、加载上一页
 */
enum class LoadType {
    FETCH, REFRESH, MORE, PRE
}
