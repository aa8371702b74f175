package toast

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Short toasts shown from a screen; a fragment that has left its activity shows none. The success
 * and error toasts of a view model are shown from the application.
 */
object ToastHelper {
    fun showActivityToast(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    fun showFragmentToast(fragment: Fragment, message: String) {
        fragment.activity?.let { showActivityToast(it, message) }
    }

    fun toastSuccess(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun toastError(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
