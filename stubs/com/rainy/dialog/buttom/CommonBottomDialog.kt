// Replacement for the rainy dialog library's CommonBottomDialog: a CommonDialog as a full-width
// sheet at the bottom of the screen that slides in and out.
package com.rainy.dialog.buttom

import android.view.Gravity
import com.rainy.dialog.CommonDialog
import com.rainy.dialog.R

open class CommonBottomDialog : CommonDialog() {
    init {
        gravity = Gravity.BOTTOM
        widthRatio = 1f
        animStyle = R.style.SheetDialogAnimation
    }
}
