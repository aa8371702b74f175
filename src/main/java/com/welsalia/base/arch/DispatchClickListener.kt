/*
 * Routes clicks by a numeric code to fragments, a dialog or the ringtone picker. The code chooses
 * the cast and the action: finish the page, dismiss a dialog, go back from search, toggle ringtone
 * playback, or open a movie rank page.
 */
package com.welsalia.base.arch

import android.app.Dialog
import android.media.Ringtone
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.util.ActivityContext
import com.welsalia.modulecommon.base.FragmentAttachActivity
import com.njjlg.free.module.home.VestSearchFragment
import com.njjlg.free.module.mine.VestMineFragment
import com.shem.ast.ui.AstHomeFragment
import com.shem.ast.ui.AstMovieRankActivity
import kotlinx.coroutines.launch

/**
 * listener is typed as View.OnCreateContextMenuListener because both Fragment and Dialog implement
 * it.
 */
class DispatchClickListener(
    private val listener: View.OnCreateContextMenuListener?,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> (listener as BaseFragment<*>).finishIfNotHandled()

            // The nullable cast makes a null listener do nothing.
            1 -> (listener as Dialog?)?.dismiss()

            2 -> (listener as VestSearchFragment).onBackClick()

            3 -> {
                val fragment = listener as VestMineFragment
                val ringtone = view.tag as Ringtone
                val data = fragment.currentRingtone
                // For example, if ringtone A is playing and B is tapped, A stops and B plays.
                // Tapping B again stops it, and a third tap plays it again.
                if (data.value != ringtone) {
                    data.value?.stop()
                    data.value = ringtone
                    data.value?.play()
                } else {
                    // 点击当前铃声时切换播放/停止
                    data.value?.let {
                        if (it.isPlaying) {
                            it.stop()
                        } else {
                            it.play()
                        }
                    }
                }
                // The callback runs in the fragment's lifecycle scope, so it is dropped once the
                // fragment is destroyed.
                fragment.lifecycleScope.launch {
                    fragment.onRingtoneStateChanged(ringtone)
                }
            }

            else -> {
                val fragment = listener as AstHomeFragment
                val value = fragment.homeViewModel.childTags.value
                if (value != null) {
                    // Only the first tag is used, so its data list must not be empty.
                    val hashid = value.data[0].hashid
                    ActivityContext(fragment).start<AstMovieRankActivity, FragmentAttachActivity>("id" to hashid)
                }
            }
        }
    }
}
