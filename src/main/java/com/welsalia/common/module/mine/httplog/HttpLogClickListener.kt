/*
 * Dispatches clicks on an integer type, casting binder to whatever that type expects. Type 0
 * clears the HTTP log file and reloads the log list. Type 1 invokes a no-argument function. Any
 * other value refreshes a MineFragment's teenager mode flag from preferences and shows
 * TeenagerModeDialog.
 */
package com.welsalia.common.module.mine.httplog

import android.view.View
import com.welsalia.djfire.module.mine.MineFragment
import com.welsalia.djfire.module.mine.TeenagerModeDialog
import com.rainy.dialog.DialogHelper
import repository.AppRepository
import preference.PreferenceUtils

class HttpLogClickListener(val binder: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // A binder that does not match the type throws ClassCastException when clicked.
        when (type) {
            0 -> {
                (binder as HttpLogActivity).apply {
                    // 删除日志文件
                    AppRepository.logFile.deleteRecursively()
                    loadLogs()
                }
            }
            1 -> {
                (binder as Function0<*>).invoke()
            }
            // 青少年模式
            else -> {
                (binder as MineFragment).apply {
                    // Falls back to false when the stored value is null.
                    teenagerMode = PreferenceUtils.getBoolean(
                        this,
                        "TEENAGER_MODE",
                        false
                    ) ?: false
                    DialogHelper.create(TeenagerModeDialog(this)).show(
                        this
                    )
                }

            }

        }
    }
}
