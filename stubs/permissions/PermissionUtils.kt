// Replacement for the runtime-permission library the permission module calls (permissions.*):
// list lookup and the settings screen where the user grants the given permissions by hand.
package permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PermissionUtils {
    fun containsPermission(permission: String, permissions: List<String>): Boolean = permissions.contains(permission)

    fun getPermissionSettingsIntent(activity: Activity, permissions: List<String>): Intent {
        val action = if (permissions == listOf(Manifest.permission.WRITE_SETTINGS)) {
            Settings.ACTION_MANAGE_WRITE_SETTINGS
        } else {
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        }
        return Intent(action, Uri.parse("package:" + activity.packageName))
    }
}
