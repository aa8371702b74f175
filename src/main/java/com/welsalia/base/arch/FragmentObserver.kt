/*
 * Forwards each observed value to the fragment's showPageState, and a value that is not a
 * PageState, null included, fails the cast.
 */
package com.welsalia.base.arch

import androidx.lifecycle.Observer

class FragmentObserver(@JvmField val fragment: BaseVMFragment<*, *>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.showPageState(value as PageState)
    }
}
