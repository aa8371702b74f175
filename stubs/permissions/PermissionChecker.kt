// Replacement for the runtime-permission library the permission module calls (permissions.*):
// whether permissions are granted; WRITE_SETTINGS is asked of Settings.System.canWrite.
package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat

object PermissionChecker {
    fun isGranted(context: Context, permissions: List<String>): Boolean = permissions.all { isGranted(context, it) }

    fun isGranted(context: Context, permission: String): Boolean =
        if (permission == Manifest.permission.WRITE_SETTINGS) {
            Settings.System.canWrite(context)
        } else {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
}
