/*
 * Callback for a tapped row: itemView is the row and view is the view that was tapped.
 */
package listener

import android.view.View

/**
 * 列表条目点击
 */
interface ItemClickListener<in T> {
    fun onItemClick(itemView: View, view: View, item: T, position: Int)
}
