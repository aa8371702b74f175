/*
 * Puts the event's response text into the dialog's responseExceptionText view and makes a tap on
 * it close the dialog.
 */
package com.welsalia.common

import android.app.Dialog
import event.ResponseExceptionEvent
import android.widget.TextView
import androidx.databinding.ViewDataBinding

/**
 * Shows the failed response in the dialog; a tap closes it.
 */
class ResponseExceptionAction(private val responseExceptionEvent: ResponseExceptionEvent) :
    (ViewDataBinding?, Dialog) -> Unit {
    override fun invoke(binding: ViewDataBinding?, dialog: Dialog) {
        // Without that view in the layout, no text is set and no tap closes the dialog.
        dialog.findViewById<TextView>(R.id.responseExceptionText)?.let {
            it.text = responseExceptionEvent.response
            it.setOnClickListener { dialog.dismiss() }
        }
    }
}
