package toast

import androidx.fragment.app.Fragment

/**
 * A screen's success and error toasts (the short names the pages call them by).
 */
fun Fragment.showError(message: String) = ToastHelper.showFragmentToast(this, message)

fun Fragment.showSuccess(message: String) = ToastHelper.showFragmentToast(this, message)

fun Fragment.ToastError(message: String) = showError(message)

fun Fragment.ToastOK(message: String) = showSuccess(message)
