// Replacement for the runtime-permission library the permission module calls (permissions.*):
// starts a screen for a result, and does nothing when no app can open it.
package permissions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

object ActivityLauncher {
    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
