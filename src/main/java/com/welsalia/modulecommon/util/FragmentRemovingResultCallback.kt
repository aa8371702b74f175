/*
 * Removes the given fragment from its manager when a result arrives, then forwards the result to
 * the wrapped callback.
 */
package com.welsalia.modulecommon.util

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentRemovingResultCallback<O>(
    private val fragment: Fragment,
    private val fragmentManager: FragmentManager,
    private val callback: ActivityResultCallback<O>
) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        // commit is asynchronous, so removal may finish after the callback runs.
        if (fragment.isAdded)
            fragmentManager.beginTransaction().remove(fragment).commit()
        callback.onActivityResult(result)
    }
}
