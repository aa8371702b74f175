/*
 * Handles a row click in one of two ways, chosen by `mode`. When `mode` is 0, it folds or unfolds
 * the sticky section at `position`. Any other `mode` reads the banner adapter's private
 * click-listener field by reflection and passes it the real item at `position`.
 */
package com.welsalia.common.module.mine.httplog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener

class AdapterItemClickListener(private val adapter: RecyclerView.Adapter<*>, private val position: Int, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            0 -> {
                // The cast throws ClassCastException if mode 0 is paired with any other adapter
                // type.
                val mAdapter = adapter as QMUIStickySectionAdapter<*, *, *>
                val section = mAdapter.getSection(this.position)
                if (section != null) {
                    // Toggle the fold state of the section and refresh the list
                    mAdapter.toggleFold(this.position, false)
                }
            }
            else -> {
                // BannerAdapter's item click: its OnBannerListener gets the item at this position.
                val bannerAdapter = adapter as BannerAdapter<Any?, *>
                // The field is looked up by name on every click, and when it holds null the safe
                // call below does nothing.
                val listener = BannerAdapter::class.java.getDeclaredField("mOnBannerListener")
                    .apply { isAccessible = true }.get(bannerAdapter) as OnBannerListener<Any?>?
                listener?.OnBannerClick(bannerAdapter.getRealData(position), position)
            }
        }
    }
}
