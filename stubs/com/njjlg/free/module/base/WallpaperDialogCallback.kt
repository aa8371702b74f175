// Smallest compiling form of another app's callback: only a branch no caller can select
// (WidgetClickListener mode != 0) names this class.
package com.njjlg.free.module.base

import com.njjlg.free.module.video.VestVideoDetailItemFragment

class WallpaperDialogCallback(fragment: VestVideoDetailItemFragment, url: String)
