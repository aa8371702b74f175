package com.welsalia.common.module.main

import android.app.Dialog
import android.view.View

/**
 * Closes the interstitial dialog it was given.
 */
class DialogCloseClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
