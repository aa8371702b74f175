// Smallest compiling form: only a branch no caller can select (ShortcutClickListener /
// ShortcutActionListener clickType != 0) names this class.
package com.njjlg.free.module.waterclean.works

import androidx.fragment.app.Fragment
import com.welsalia.base.arch.BaseViewModel
import kotlinx.coroutines.CoroutineScope

class WorksListFragment : Fragment() {
    lateinit var viewModel: BaseViewModel
}

class WorksRenameListener(val fragment: WorksListFragment, val t: Any?, val position: Int)

class `WorksListFragment$mAdapter$1$OooO00o`(private val t: Any?, private val newName: String, c: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = t
}

class `WorksListFragment$mAdapter$1$OooO0O0`(private val fragment: WorksListFragment, private val position: Int, c: Any?) : suspend (CoroutineScope, Any?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, value: Any?) {}
}

class `WorksListFragment$mAdapter$1$OooO0OO`(private val fragment: WorksListFragment, c: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
