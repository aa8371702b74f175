package toast

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Short toasts shown from a screen; nothing is shown once the screen is gone.
 */
object ToastHelper {
    fun showActivityToast(activity: Activity, message: String) {
        if (!activity.isFinishing) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun showFragmentToast(fragment: Fragment, message: String) {
        fragment.activity?.let { showActivityToast(it, message) }
    }
}
