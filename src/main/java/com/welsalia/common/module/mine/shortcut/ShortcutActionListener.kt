/*
 * One click listener shared by several screens; clickType picks both how target is cast and what
 * the click does. On the uninstall screen it goes back. On the ringtone fragment it opens the
 * collection list. On the home fragment it opens search with the current hot word. Any other value
 * treats target as the rename dialog and submits the new name. A target that does not match its
 * clickType fails at the cast with a ClassCastException. ShortcutClickListener handles the other
 * button of each screen using the same values.
 */
package com.welsalia.common.module.mine.shortcut

import android.view.View
import android.widget.Toast
import com.welsalia.base.util.ActivityContext
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.njjlg.free.module.colorfulringtone.VestColorfulRingtoneFragment
import com.njjlg.free.module.home.VestHomeFragment
import com.njjlg.free.module.home.VestSearchFragment
import com.njjlg.free.module.mine.collect.CollectListFragment
import com.njjlg.free.module.waterclean.works.WorksRenameListener
import com.njjlg.free.module.waterclean.works.RenameFinishedHandler
import com.njjlg.free.module.waterclean.works.RenameWorkBlock
import com.njjlg.free.module.waterclean.works.WorkRenamedHandler
import com.njjlg.free.util.dialog.ResetNameDialog
import logging.AppLogger
import util.StringUtils

class ShortcutActionListener(private val target: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            AhzyShortcutUninstallActivity.UNINSTALL_FLAG -> {
                (target as AhzyShortcutUninstallActivity).onBackPressed()
            }
            1 -> {
                (target as VestColorfulRingtoneFragment).apply {
                    ActivityContext(this).start<CollectListFragment>()
                }
            }
            2 -> {
                (target as VestHomeFragment).apply {
                    // The hot word is passed as is, even when its value is null.
                    ActivityContext(this).start<VestSearchFragment, FragmentAttachActivity>("hotWord" to viewModel.hotWord.value)
                }
            }
            else -> {
                (target as ResetNameDialog).run {
                    // Trimming makes a name of only spaces count as empty, which shows the prompt
                    // toast.
                    val newName = nameInput.text.toString().trim()
                    if (StringUtils.isEmpty(newName)) {
                        Toast.makeText(toastContext, "请输入新名称", Toast.LENGTH_SHORT).show()
                    } else {
                        // With a null listener, a valid name is dropped: no rename runs and the
                        // dialog stays open.
                        val renameListener = listener as WorksRenameListener?
                        if (renameListener != null) {
                            val fragment = renameListener.fragment
                            val item = renameListener.item
                            AppLogger.debug("修改后的名称：$newName")
                            // 重命名任务，成功与结束回调交给作品列表页处理
                            val task = fragment.viewModel.execute(
                                RenameWorkBlock(item, newName)
                            )
                            // The position comes from the listener captured when the dialog was
                            // opened.
                            task.onSuccess(
                                WorkRenamedHandler(fragment, renameListener.position)
                            )
                            task.onFinally(RenameFinishedHandler(fragment))
                        }
                    }
                }
            }
        }
    }
}
