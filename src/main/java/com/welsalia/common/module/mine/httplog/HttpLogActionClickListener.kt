/*
 * One click listener serves three actions, chosen by `mode`, and it casts `first` and `second` to
 * the types that action needs. Mode 0 copies the HttpLog request from its first "http" onward to
 * the clipboard and shows a toast. Any mode above 1 flips the stored parental-control flag, then
 * refreshes the dialog's binding.
 */
package com.welsalia.common.module.mine.httplog

import preference.PreferenceUtils
import toast.ToastHelper
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.welsalia.common.data.bean.HttpLog
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.njjlg.free.databinding.DialogParentalControlShowBinding
import com.njjlg.free.module.main.MainHelper
import com.qmuiteam.qmui.widget.section.QMUISection
import com.rainy.dialog.buttom.CommonBottomDialog

class HttpLogActionClickListener(private val mode: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0 -> {
                val section = first as QMUISection<*, *>

                val context = second as HttpLogActivity

                val clipboard = v!!.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val request = (section.header as HttpLog).request
                val url = request.substring(request.indexOf("http"))
                val clip =
                    ClipData.newPlainText(
                        "Copied Text",
                        url
                    )
                clipboard.setPrimaryClip(clip)

                ToastHelper.showActivityToast(context, "已复制")
            }
            1 -> {
                // No action is taken for this mode
                val adapter = first as MultiItemTypeAdapter<*>
                val holder = second as ViewHolder
            }
            else -> {
                val bottomDialog = first as CommonBottomDialog
                val dataBinding = second as DialogParentalControlShowBinding

                // A null result counts as false, so the first toggle stores true. A stored true
                // becomes false.
                val lastValue = PreferenceUtils.getBoolean(bottomDialog, "parental_control", false)
                val newValue = !(lastValue ?: false)
                // With no context the flag is not written, but the refresh below still runs.
                bottomDialog.context?.let {
                    PreferenceUtils.putBoolean(it, "parental_control", newValue)
                }

                // This runs after the write, so the refresh can see the new value.
                MainHelper.refreshParentalControl(dataBinding, bottomDialog)
            }
        }
    }
}
