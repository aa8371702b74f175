package com.welsalia.base.arch.list.loadmore

/**
 * 滚动到列表哪一端时加载：MORE 底部加载下一页，PRE 顶部加载上一页，NONE 不加载
 */
enum class LoadMoreType {
    NONE, MORE, PRE
}
