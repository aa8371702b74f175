package model

/**
 * What the common confirm dialog (ahzy_dialog_common_confirm) shows; its two buttons call
 * onCancel and onConfirm.
 */
open class CommonDialogModel(val title: String, val msg: String, val cancelText: String, val confirmText: String) {
    open fun onCancel() {}

    open fun onConfirm() {}
}
