/*
 * Handles the confirm click of the test config dialog: if a channel or app state was picked, it
 * builds a StatusInfo and, only when getUmengChannel returns "test", stores it in the shared state
 * and persists it as JSON under the testConfig preference key. The dialog is then dismissed and
 * the splash activity proceeds either way.
 */
package com.welsalia.common.module

import android.app.Dialog
import android.view.View
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.StatusInfo
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.Ref
import logging.AppLogger
import org.koin.java.KoinJavaComponent.get
import preference.PreferenceUtils

internal class TestConfigConfirmListener(
    private val channel: Ref.ObjectRef<String?>,
    private val appState: Ref.ObjectRef<String?>,
    private val dialog: Dialog?,
    private val activity: AhzySplashActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppLogger.i("test config, channel: ${channel.element}, appState: ${appState.element}")
        // Either field alone is enough; the other goes into StatusInfo as null or empty.
        if (!channel.element.isNullOrEmpty() || !appState.element.isNullOrEmpty()) {
            val statusInfo = StatusInfo(channel = channel.element, appState = appState.element)
            AhzyCommonManager.state.application.also {
                if (AhzyCommonManager.getUmengChannel(it) == "test") {
                    AhzyCommonManager.state.statusInfo = statusInfo
                    PreferenceUtils.putSpString(
                        it,
                        "testConfig",
                        get<Moshi>(Moshi::class.java).adapter(StatusInfo::class.java).toJson(statusInfo)
                    )
                }
            }
        }
        dialog?.dismiss()
        activity.proceed()
    }
}
