// Smallest compiling form of another app's screen: only a branch no caller can select
// (ActionClickListener's last branch) names this class.
package com.njjlg.free.module.waterclean.works

import androidx.fragment.app.Fragment

class WorksFragment : Fragment() {
    fun onBackClick() {}
}
