// Replacement for the rainy dialog library's obfuscated factory OooO0O0_2: OooO0O0 builds a
// CommonBindDialog set up by the caller's block (as commonBindDialog).
package com.rainy.dialog

object OooO0O0_2 {
    @JvmStatic
    fun <B> OooO0O0(block: (CommonBindDialog<B>) -> Unit): CommonBindDialog<B> = commonBindDialog(block)
}
