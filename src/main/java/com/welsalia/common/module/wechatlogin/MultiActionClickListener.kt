/*
 * Dispatches a click by caseId and casts firstArg and secondArg to the types that case needs, so a
 * mismatched pair throws ClassCastException. Case 0 dismisses a dialog and runs a callback. Case 1
 * toggles playback in a PlayFragment, and case 2 processes a collected ring through launchOnIo.
 * Any other value calls CallUpOverlay.pressHeadsetHook with true and removes the overlay view.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import com.njjlg.free.data.bean.ring.CollectRing
import com.njjlg.free.module.home.new_file.PlayFragment
import com.njjlg.free.module.mine.collect.CollectListFragment
import app.call.overlay.CallUpOverlay
import com.welsalia.base.arch.BaseViewModel.Companion.launchOnIo
import toast.ToastHelper

class MultiActionClickListener(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                (firstArg as Dialog?)?.dismiss()
                (secondArg as (() -> Unit)?)?.invoke()
            }

            1 -> {
                (firstArg as PlayFragment).run {
                    val runnable = secondArg as PlayFragment.PlaybackListener.MultiActionRunnable
                    // Example: if playing was false, it becomes true and paused is false. The
                    // player then starts and the runnable is posted to run after 1000 ms. A second
                    // click pauses the player and removes the runnable so that it no longer fires.
                    viewModel.playing.value = !(viewModel.playing.value as Boolean)
                    // paused is the negation of the new state, as setPlayIcon expects.
                    val paused = !(viewModel.playing.value as Boolean)
                    PlayFragment.setPlayIcon(binding.ivP2, paused)
                    if (viewModel.playing.value as Boolean) {
                        player?.start()
                        // The !! throws if the fragment's handler is null.
                        handler!!.postDelayed(runnable, 1000)
                    } else {
                        player?.pause()
                        handler!!.removeCallbacks(runnable)
                    }
                }
            }

            2 -> {
                (firstArg as CollectListFragment).run {
                    val ring = secondArg as CollectRing
                    ToastHelper.showFragmentToast(this, ring.title.toString())
                    // The toast shows the ring title before the work starts. processRing runs
                    // through launchOnIo, then onRingProcessed runs on success or onRingFailed on
                    // error.
                    val task = viewModel.launchOnIo {
                        processRing(ring)
                    }
                    task.setOnSuccess {
                        onRingProcessed()
                    }
                    task.setOnError {
                        onRingFailed()
                    }
                }
            }

            else -> {
                (firstArg as Context).run {
                    val windowManager = secondArg as WindowManager?
                    CallUpOverlay.pressHeadsetHook(this, true)
                    windowManager?.removeView(CallUpOverlay.overlayView)
                }
            }
        }
    }
}
