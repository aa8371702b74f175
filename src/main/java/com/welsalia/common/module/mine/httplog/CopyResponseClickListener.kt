/*
 * On click, copies the `response` text of the section header's HttpLog to the clipboard and
 * confirms this with a toast.
 */
package com.welsalia.common.module.mine.httplog

import toast.ToastHelper
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.welsalia.common.data.bean.HttpLog
import com.qmuiteam.qmui.widget.section.QMUISection

class CopyResponseClickListener(private val mSection: QMUISection<*, *>, private val context: HttpLogActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null view throws here before anything is copied.
        val clipboard = v!!.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The header must be an HttpLog, or the cast throws.
        val url = (mSection.header as HttpLog).response
        val clip =
            ClipData.newPlainText(
                "Copied Text",
                url
            )
        clipboard.setPrimaryClip(clip)

        // The toast goes to the activity passed in, not to the clicked view's context.
        ToastHelper.showActivityToast(context, "已复制")
    }
}
