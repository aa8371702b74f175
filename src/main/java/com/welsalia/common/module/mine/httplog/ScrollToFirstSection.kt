package com.welsalia.common.module.mine.httplog

import com.welsalia.common.data.bean.HttpLog
import com.welsalia.base.arch.BaseActivity
import com.welsalia.common.databinding.ActivityHttpLogBinding
import com.qmuiteam.qmui.widget.section.QMUISection

/**
 * The step HttpLogActivity posts once the loaded sections are in the adapter (type 1): the list
 * shows from its first section.
 */
class ScrollToFirstSection(private val type: Int, private val activity: BaseActivity<ActivityHttpLogBinding>, private val sections: List<QMUISection<HttpLog, HttpLog>>) : Runnable {
    override fun run() {
        if (type == 1 && sections.isNotEmpty()) {
            activity.binding.sticky.scrollToPosition(0)
        }
    }
}
