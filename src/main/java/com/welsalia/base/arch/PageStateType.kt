/*
 * Success, Fail and Cancel choose their type from these; none picks LOADING.
 */
package com.welsalia.base.arch

/**
 * 页面状态的类型
 */
enum class PageStateType {
    LOADING, NORMAL, EMPTY, ERROR
}
