/*
 * Long-press callback for a row: itemView is the row and view is the view that was pressed.
 */
package listener

import android.view.View

/**
 * 列表条目长按；返回 true 表示已处理
 */
interface ItemLongClickListener<T> {
    fun onItemLongClick(itemView: View, view: View, item: T, position: Int): Boolean
}
