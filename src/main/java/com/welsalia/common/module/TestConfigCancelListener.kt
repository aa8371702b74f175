/*
 * Dismisses the test config dialog, if present, and lets the splash activity proceed without
 * saving any selection.
 */
package com.welsalia.common.module

import android.app.Dialog
import android.view.View

internal class TestConfigCancelListener(
    private val dialog: Dialog?,
    private val activity: AhzySplashActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
        activity.proceed()
    }
}
