/*
 * Handles the other button of each screen that ShortcutActionListener serves, switching on the
 * same clickType values. On the uninstall screen it starts the system uninstall for the app's own
 * package. On the ringtone fragment it opens the download screen, and on the home fragment the
 * video screen. Any other value dismisses the rename dialog.
 */
package com.welsalia.common.module.mine.shortcut

import android.content.Intent
import android.net.Uri
import android.view.View
import com.welsalia.base.util.ActivityContext
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.njjlg.free.module.colorfulringtone.VestColorfulRingtoneFragment
import com.njjlg.free.module.home.VestHomeFragment
import com.njjlg.free.module.mine.VestDownloadActivity
import com.njjlg.free.module.video.VestVideoFragment
import com.njjlg.free.util.dialog.ResetNameDialog

class ShortcutClickListener(private val target: Any, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            AhzyShortcutUninstallActivity.UNINSTALL_FLAG -> {
                (target as AhzyShortcutUninstallActivity).apply {
                    // runCatching swallows a launch failure, such as no activity handling
                    // ACTION_DELETE, so the click then does nothing.
                    runCatching {
                        startActivity(Intent(Intent.ACTION_DELETE).apply { data = Uri.parse("package:$packageName") })
                    }
                }
            }
            1 -> {
                (target as VestColorfulRingtoneFragment).apply {
                    ActivityContext(this).start<VestDownloadActivity, FragmentAttachActivity>()
                }
            }
            2 -> {
                (target as VestHomeFragment).apply {
                    ActivityContext(this).start<VestVideoFragment>()
                }
            }
            else -> {
                (target as ResetNameDialog).apply {
                    dismiss()
                }
            }
        }
    }
}
