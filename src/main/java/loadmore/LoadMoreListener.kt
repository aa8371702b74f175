/*
 * Asks for the next page without giving a page number, so the implementer tracks paging itself.
 */
package loadmore

/**
 * 列表需要加载下一页时回调
 */
interface LoadMoreListener {
    fun onLoadMore()
}
