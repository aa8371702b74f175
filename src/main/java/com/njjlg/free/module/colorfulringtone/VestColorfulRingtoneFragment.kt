// Smallest compiling form: only a branch no caller can select (ShortcutClickListener /
// ShortcutActionListener clickType != 0) names this class.
package com.njjlg.free.module.colorfulringtone

import androidx.fragment.app.Fragment

class VestColorfulRingtoneFragment : Fragment()
