// Smallest compiling form: only a branch no caller can select (ShortcutClickListener /
// ShortcutActionListener clickType != 0) names this class.
package com.njjlg.free.util.dialog

import android.app.Dialog
import android.content.Context
import android.widget.EditText

class ResetNameDialog(val toastContext: Context) : Dialog(toastContext) {
    val nameInput = EditText(toastContext)
    var listener: Any? = null
}
