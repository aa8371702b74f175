// Replacement for the runtime-permission library the permission module calls (permissions.*):
// the answer of a request. onGranted gets the granted permissions and whether all were granted;
// onDenied the denied ones and whether any of them is denied for good ("don't ask again").
package permissions

interface PermissionResultListener {
    fun onGranted(permissions: ArrayList<String>, all: Boolean)

    fun onDenied(permissions: ArrayList<String>, never: Boolean)
}
