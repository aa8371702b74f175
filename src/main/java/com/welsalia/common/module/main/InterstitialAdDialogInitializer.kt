/*
 * Callback passed to the interstitial dialog that binds the ad material's URL and two click
 * handlers: one closes the dialog it receives, and the other opens the material through the
 * application.
 */
package com.welsalia.common.module.main

import android.app.Dialog
import com.welsalia.common.AhzyApplication
import com.welsalia.common.data.bean.AuditAdMaterial
import com.welsalia.common.databinding.AhzyDialogInterstitialAdBinding

class InterstitialAdDialogInitializer(
    private val ahzyApplication: AhzyApplication,
    private val auditAdMaterial: AuditAdMaterial,
    private val activity: AhzyMainActivity<*, *>
) : Function2<AhzyDialogInterstitialAdBinding, Dialog, Unit> {
    override fun invoke(binding: AhzyDialogInterstitialAdBinding, dialog: Dialog) {
        binding.url = auditAdMaterial.material
        binding.onClickBack = DialogCloseClickListener(dialog)
        binding.onClickJump = AdJumpClickListener(ahzyApplication, auditAdMaterial, activity)
    }
}
