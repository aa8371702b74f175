/*
 * Writes a fixed state string into a shared reference cell whenever an app-state radio button is
 * checked; the confirm listener later reads that cell.
 */
package com.welsalia.common.module

import android.widget.RadioGroup
import com.welsalia.common.R
import kotlin.jvm.internal.Ref

internal class AppStateRadioListener(
    private val appState: Ref.ObjectRef<String?>,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other id leaves the cell unchanged.
        when (checkedId) {
            R.id.auditRadioButton -> {
                appState.element = "AUDITING"
            }

            R.id.onlineRadioButton -> {
                appState.element = "ONLINE"
            }

            R.id.advertisingRadioButton -> {
                appState.element = "ADVERTISING"
            }
        }
    }
}
