/*
 * Message dialog builder that restyles what the QMUI base builder creates: the title is centred,
 * 16sp and bold, and each action after the first gets a left margin from the dialog action
 * container style. Both hooks cast the base result and return null unchanged when the base gives
 * none.
 */
package com.welsalia.modulecommon.base

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.qmuiteam.qmui.layout.QMUILinearLayout

class ActionStyledDialogBuilder (context: Context) : QMUIDialog.MessageDialogBuilder(context) {
    override fun onCreateOperatorLayout(
        dialog: QMUIDialog,
        parent: QMUIDialogView,
        context: Context
    ): QMUILinearLayout? {
        val actionContainer =
            super.onCreateOperatorLayout(
                dialog,
                parent,
                context
            ) as QMUILinearLayout?
        actionContainer?.let {
            // Reads the action space through the theme's qmui_dialog_action_container_style
            // attribute; with no value the margin is 0.
            val typedArray = context.obtainStyledAttributes(
                null,
                R.styleable.QMUIDialogActionContainerCustomDef,
                R.attr.qmui_dialog_action_container_style,
                0
            )

            for (i in 0 until actionContainer.childCount) {
                val action = actionContainer.getChildAt(i)
                // Skipping index 0 leaves the leading edge alone; with three actions only the
                // second and third get the margin.
                if (i != 0) {
                    // 调整相邻两个 action 之间的 space
                    val lp = action!!.layoutParams as LinearLayout.LayoutParams
                    lp.leftMargin = typedArray.getDimensionPixelSize(
                        R.styleable.QMUIDialogActionContainerCustomDef_qmui_dialog_action_space,
                        0
                    )
                    // Reassigning the params makes the view lay out again with the new margin.
                    action!!.layoutParams = lp
                }
            }
            // Recycled once, after the loop has read every margin from it.
            typedArray.recycle()
        }

        return actionContainer
    }

    override fun onCreateTitle(
        dialog: QMUIDialog,
        parent: QMUIDialogView,
        context: Context
    ): QMUISpanTouchFixTextView? {
        val view =
            super.onCreateTitle(
                dialog,
                parent,
                context
            ) as QMUISpanTouchFixTextView?

        view?.let {
            it.gravity = Gravity.CENTER
            it.textSize = 16f
            it.typeface = Typeface.DEFAULT_BOLD;
        }

        return view
    }
}
