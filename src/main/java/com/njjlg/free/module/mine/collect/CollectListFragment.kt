// Smallest compiling form: only a branch no caller can select (MultiActionClickListener case 2)
// names this class.
package com.njjlg.free.module.mine.collect

import androidx.fragment.app.Fragment
import com.njjlg.free.data.bean.ring.CollectRing

class CollectListFragment : Fragment() {
    lateinit var viewModel: CollectListViewModel

    suspend fun processRing(ring: CollectRing): CollectRing = ring

    fun onRingProcessed() {}

    fun onRingFailed() {}
}
