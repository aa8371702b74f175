// Replacement for the rainy dialog library's DialogHelper: create hands back the given dialog
// ready for show.
package com.rainy.dialog

object DialogHelper {
    fun <D : CommonDialog> create(dialog: D): D = dialog
}
