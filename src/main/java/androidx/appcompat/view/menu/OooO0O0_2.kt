// The app's merged file helper under this name (CallUpOverlay checks the call-show video with it).
package androidx.appcompat.view.menu

import java.io.File

object OooO0O0_2 {
    /** Whether path names an existing file. */
    @JvmStatic
    fun OooO0o0(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile
}
