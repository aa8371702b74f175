// Smallest compiling form: only a branch no caller can select (ShortcutClickListener /
// ShortcutActionListener clickType != 0) names this class.
package com.njjlg.free.module.waterclean.works

import androidx.fragment.app.Fragment
import com.welsalia.base.arch.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class WorksListFragment : Fragment() {
    /**
     * Lateinit, so reading it before it is assigned throws.
     */
    lateinit var viewModel: BaseViewModel
}

/**
 * Holds the fragment together with the item and list position that a rename applies to.
 */
class WorksRenameListener(val fragment: WorksListFragment, val item: Any?, val position: Int)

/**
 * Suspend block whose result is the item it was built with.
 */
class RenameWorkBlock(private val item: Any?, private val newName: String) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = item
}

/**
 * Receives the fragment, the position and the block's result; its body returns without effect.
 */
class WorkRenamedHandler(private val fragment: WorksListFragment, private val position: Int) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, value: Any?) {}
}

class RenameFinishedHandler(private val fragment: WorksListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
