// Replacement for the rainy dialog library's DialogBuilder: builds a CommonBindDialog set up by
// the caller's block (as commonBindDialog).
package com.rainy.dialog

object DialogBuilder {
    fun <B> build(block: (CommonBindDialog<B>) -> Unit): CommonBindDialog<B> = commonBindDialog(block)
}
