/*
 * Wires the test config dialog: it creates two empty reference cells, lets the radio listeners
 * fill them, and hands both cells to the confirm listener so it reads the final picks on click.
 */
package com.welsalia.common.module

import android.app.Dialog
import com.welsalia.common.databinding.AhzyDialogTestConfigBinding
import kotlin.jvm.internal.Ref

class TestConfigDialogSetupLambda(
    private val activity: AhzySplashActivity,
) : (AhzyDialogTestConfigBinding, Dialog?) -> Unit {
    override fun invoke(binding: AhzyDialogTestConfigBinding, dialog: Dialog?) {
        // New cells on each call, so every dialog's choices start as null.
        val channel = Ref.ObjectRef<String?>()
        val appState = Ref.ObjectRef<String?>()
        binding.channelRadioGroup.setOnCheckedChangeListener(ChannelRadioListener(channel))
        binding.appStateRadioGroup.setOnCheckedChangeListener(AppStateRadioListener(appState))
        binding.onClickCancel = TestConfigCancelListener(dialog, activity)
        binding.onClickConfirm = TestConfigConfirmListener(channel, appState, dialog, activity)
    }
}
