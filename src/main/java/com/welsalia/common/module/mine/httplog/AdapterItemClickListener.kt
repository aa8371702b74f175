package com.welsalia.common.module.mine.httplog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter
import com.youth.banner.adapter.BannerAdapter

class AdapterItemClickListener(private val adapter: RecyclerView.Adapter<*>, private val position: Int, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            0 -> {
                // Mode 0 needs a QMUIStickySectionAdapter and any other mode needs a
                // BannerAdapter. A mismatched adapter throws ClassCastException on the cast.
                val mAdapter = adapter as QMUIStickySectionAdapter<*, *, *>
                val section = mAdapter.OooO0O0(this.position)
                // A null section means nothing is toggled or refreshed.
                if (section != null) {
                    // Toggle the fold state of the section and refresh the list
                    section.OooO0OO = !section.OooO0OO
                    mAdapter.OooO0OO(section)
                    mAdapter.OooO00o(false)
                }
            }
            else -> {
                BannerAdapter.OooO00o(adapter as BannerAdapter<*, *>, position, view)
            }
        }
    }
}
