// Smallest compiling form of another app's screen: only branches no caller can select
// (ActionClickListener type 2, DispatchClickListener type 3) name this class and these members.
package com.njjlg.free.module.mine

import android.media.Ringtone
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

class VestMineFragment : Fragment() {
    val currentRingtone = MutableLiveData<Ringtone?>()

    fun onRingtoneStateChanged(ringtone: Ringtone) {}
}
