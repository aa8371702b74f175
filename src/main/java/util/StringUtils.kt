// Smallest compiling form: only a branch no caller can select (ShortcutActionListener
// clickType != 0) names this class.
package util

object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
