package util

import java.io.File

/**
 * The app's file helper (CallUpOverlay checks the call-show video with it).
 */
object FileUtils {
    /** Whether path names an existing file. */
    @JvmStatic
    fun isExistingFile(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile
}
