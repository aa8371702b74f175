/*
 * Five footer states; the footer binding holds the current one in an ObservableField.
 */
package com.welsalia.base.arch.list.loadmore

/**
 * 列表底部加载更多条目的状态；STATE_NONE 时不显示该条目
 */
enum class LoadMoreState {
    STATE_NONE, STATE_LOADING, STATE_ERROR, STATE_END, STATE_FINISHED
}
