/*
 * Adapts a Boolean lambda into a LiveData Observer, forwarding every value.
 */
package com.welsalia.common.module.mine.privacylist

import androidx.lifecycle.Observer

class ChangedObserver(val callback: (Boolean) -> Unit) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        callback(t)
    }
}
