// Smallest compiling form: only branches no caller can select (ShortcutClickListener /
// ShortcutActionListener clickType != 0, MultiActionClickListener case 2) name this class.
package com.njjlg.free.module.mine.collect

import androidx.fragment.app.Fragment
import com.njjlg.free.data.bean.ring.CollectRing

class CollectListFragment : Fragment() {
    lateinit var viewModel: CollectListViewModel

    suspend fun processRing(ring: CollectRing): CollectRing = ring

    fun onRingProcessed() {}

    fun onRingFailed() {}
}
