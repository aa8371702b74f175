/*
 * Passed as the setup block of a CommonBindDialog, it applies the same top card, layout and
 * description text as the activity form, by way of setUpRationaleDialog.
 */
package com.welsalia.permission

import com.rainy.dialog.CommonBindDialog
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.permission.databinding.PermissionDialogRationaleBinding

/**
 * The fragment form of ActivityRationaleListener.
 */
class FragmentRationaleListener(
    private val fragment: BaseVMFragment<*, *>,
    private val description: String
) : (CommonBindDialog<PermissionDialogRationaleBinding>) -> Unit {
    /**
     * Each call configures the dialog it is given, so one instance can set up several dialogs.
     */
    override fun invoke(dialog: CommonBindDialog<PermissionDialogRationaleBinding>) {
        setUpRationaleDialog(dialog, description)
    }
}
