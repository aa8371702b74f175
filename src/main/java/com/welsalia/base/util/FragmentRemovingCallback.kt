/*
 * Wraps an activity-result callback so that the host fragment is removed from its manager once a
 * result arrives. The result is then forwarded to the wrapped callback, if one was given. The
 * incoming value must be an ActivityResult, or the cast throws.
 */
package com.welsalia.base.util

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentRemovingCallback(
    private val fragment: Fragment,
    private val fragmentManager: FragmentManager,
    private val callback: ActivityResultCallback<*>?,
) : ActivityResultCallback<Any> {
    override fun onActivityResult(o: Any) {
        val result: ActivityResult = o as ActivityResult
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
        if (callback != null) {
            @Suppress("UNCHECKED_CAST")
            (callback as ActivityResultCallback<ActivityResult?>).onActivityResult(result)
        }
    }
}
