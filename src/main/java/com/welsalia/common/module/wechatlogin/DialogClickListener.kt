/*
 * Handles a click in one of two ways, chosen by caseId. With 0 it dismisses a dialog and then runs
 * an optional callback. With any other value it casts firstArg to a Context, calls
 * CallUpOverlay.pressHeadsetHook with false and removes the overlay view.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import app.call.overlay.CallUpOverlay

class DialogClickListener(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                (firstArg as Dialog?)?.dismiss()
                (secondArg as (() -> Unit)?)?.invoke()
            }

            else -> {
                (firstArg as Context).run {
                    val windowManager = secondArg as WindowManager?
                    CallUpOverlay.pressHeadsetHook(this, false)
                    windowManager?.removeView(CallUpOverlay.overlayView)
                }
            }
        }
    }
}
