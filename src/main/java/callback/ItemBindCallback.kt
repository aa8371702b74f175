package callback

import android.view.View

/**
 * 条目 view 绑定数据后回调
 */
interface ItemBindCallback<T> {
    fun onItemViewBound(itemView: View, view: View)
}
