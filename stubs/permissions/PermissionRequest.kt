// Replacement for the runtime-permission library the permission module calls (permissions.*):
// requests the listed permissions of an activity through its ActivityResultRegistry (the
// platform's runtime-permission dialog; WRITE_SETTINGS through its settings screen) and answers
// the listener: onGranted with the granted ones, onDenied with the denied ones.
package permissions

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

class PermissionRequest(private val activity: FragmentActivity?) {
    val permissions: MutableList<String> = ArrayList()

    fun request(listener: PermissionResultListener) {
        val activity = activity ?: return
        val asked = permissions.toList()
        if (PermissionChecker.isGranted(activity, asked)) {
            listener.onGranted(ArrayList(asked), true)
            return
        }
        val key = "permissions#" + keys.incrementAndGet()
        val registry = activity.activityResultRegistry
        if (asked == listOf(Manifest.permission.WRITE_SETTINGS)) {
            var launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>? = null
            launcher = registry.register(key, ActivityResultContracts.StartActivityForResult()) {
                launcher?.unregister()
                answer(activity, asked, listener)
            }
            launcher.launch(PermissionUtils.getPermissionSettingsIntent(activity, asked))
        } else {
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = registry.register(key, ActivityResultContracts.RequestMultiplePermissions()) {
                launcher?.unregister()
                answer(activity, asked, listener)
            }
            launcher.launch(asked.toTypedArray())
        }
    }

    private fun answer(activity: FragmentActivity, asked: List<String>, listener: PermissionResultListener) {
        val (granted, denied) = asked.partition { PermissionChecker.isGranted(activity, it) }
        if (granted.isNotEmpty()) {
            listener.onGranted(ArrayList(granted), denied.isEmpty())
        }
        if (denied.isNotEmpty()) {
            val never = denied.any {
                it != Manifest.permission.WRITE_SETTINGS && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }
            listener.onDenied(ArrayList(denied), never)
        }
    }

    companion object {
        private val keys = AtomicInteger()

        /** Opens the settings screen where the user grants the permissions by hand. */
        @JvmStatic
        fun startPermissionActivity(fragment: Fragment, permissions: List<String>) {
            fragment.startActivity(PermissionUtils.getPermissionSettingsIntent(fragment.requireActivity(), permissions))
        }
    }
}
