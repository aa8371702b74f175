package listener

import android.view.View

/**
 * 条目内子 view 的点击
 */
interface OnItemChildClickListener<T> {
    fun onItemChildClick(itemView: View, view: View)
}
