// Smallest compiling form of another app's screen: only a branch no caller can select
// (WidgetClickListener mode != 0) names this class.
package com.njjlg.free.module.video

import androidx.fragment.app.Fragment

class VestVideoDetailItemFragment : Fragment()
