// Smallest compiling form of another app's helper: only a branch no caller can select
// (WidgetClickListener mode != 0) names this class.
package com.njjlg.free.module.base

import androidx.fragment.app.Fragment

object AdDialogHelper {
    fun showDialogAndAd(fragment: Fragment, dialogKey: String, adKey: String, callback: WallpaperDialogCallback) {}
}
