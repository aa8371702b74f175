/*
 * Enables the fragment's pull-to-refresh only while the app bar offset is zero or more, that is,
 * fully expanded.
 */
package com.welsalia.base.arch

import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(@JvmField val fragment: BaseListWithHeaderFragment<*, *>) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        fragment.mViewBinding.refreshLayoutView.setEnabled(verticalOffset >= 0)
    }
}
