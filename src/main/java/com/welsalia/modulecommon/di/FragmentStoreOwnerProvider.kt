package com.welsalia.modulecommon.di

import androidx.fragment.app.Fragment
import storeowner.ActivityStoreOwner

/**
 * Returns a new owner on each call, backed by the fragment's own viewModelStore.
 */
class FragmentStoreOwnerProvider(
    private val fragment: Fragment
) : () -> ActivityStoreOwner {
    override fun invoke(): ActivityStoreOwner {
        return ActivityStoreOwner(fragment.viewModelStore, fragment)
    }
}
