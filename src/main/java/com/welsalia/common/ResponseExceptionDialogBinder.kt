/*
 * Sets up a bound dialog for a failed response by choosing the response-exception layout and an
 * action that holds the given event.
 */
package com.welsalia.common

import androidx.databinding.ViewDataBinding
import com.rainy.dialog.CommonBindDialog
import event.ResponseExceptionEvent

class ResponseExceptionDialogBinder(private val responseExceptionEvent: ResponseExceptionEvent) :
    (CommonBindDialog<ViewDataBinding?>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<ViewDataBinding?>) {
        dialog.layoutRes = R.layout.ahzy_dialog_response_exception
        dialog.action = ResponseExceptionAction(responseExceptionEvent)
    }
}
