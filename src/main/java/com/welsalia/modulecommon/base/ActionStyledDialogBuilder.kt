package com.welsalia.modulecommon.base

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import widget.ActionContainerLayout

class ActionStyledDialogBuilder (context: Context) : QMUIDialog.OooO00o_2(context) {
    override fun OooO00o(
        dialog: QMUIDialog,
        parent: QMUIDialogView,
        context: Context
    ): ActionContainerLayout? {
        val actionContainer =
            super.OooO00o(
                dialog,
                parent,
                context
            )
        actionContainer?.let {
            val typedArray = context.obtainStyledAttributes(
                null,
                R.styleable.QMUIDialogActionContainerCustomDef,
                R.attr.qmui_dialog_action_container_style,
                0
            )

            for (i in 0 until actionContainer.childCount) {
                val action = actionContainer.getChildAt(i)
                if (i != 0) {
                    // 调整相邻两个 action 之间的 space
                    val lp = action!!.layoutParams as LinearLayout.LayoutParams
                    lp.leftMargin = typedArray.getDimensionPixelSize(
                        R.styleable.QMUIDialogActionContainerCustomDef_qmui_dialog_action_space,
                        0
                    )
                    action!!.layoutParams = lp
                }
            }
            typedArray.recycle()
        }

        return actionContainer
    }

    override fun OooO0O0(
        dialog: QMUIDialog,
        parent: QMUIDialogView,
        context: Context
    ): QMUISpanTouchFixTextView? {
        val view =
            super.OooO0O0(
                dialog,
                parent,
                context
            )

        view?.let {
            it.gravity = Gravity.CENTER
            it.textSize = 16f
            it.typeface = Typeface.DEFAULT_BOLD;
        }

        return view
    }
}
