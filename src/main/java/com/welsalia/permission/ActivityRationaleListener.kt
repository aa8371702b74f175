package com.welsalia.permission

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.R
import com.welsalia.permission.databinding.PermissionDialogRationaleBinding

/**
 * Sets up the rationale dialog an activity shows above the system permission prompt: the
 * description on a card at the top, closed by the result callbacks.
 */
class ActivityRationaleListener(
    private val activity: FragmentActivity,
    private val description: String
) : (CommonBindDialog<PermissionDialogRationaleBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<PermissionDialogRationaleBinding>) {
        setUpRationaleDialog(dialog, description)
    }
}

internal fun setUpRationaleDialog(dialog: CommonBindDialog<PermissionDialogRationaleBinding>, description: String) {
    dialog.layoutId = R.layout.permission_dialog_rationale
    dialog.gravity = Gravity.TOP
    dialog.widthRatio = 1.0f
    dialog.dimAmount = 0f
    dialog.isCanceledOnTouchOutside = false
    dialog.action = { binding, _ -> binding.tvDesc.text = description }
}
