/*
 * Click handler that, on any tap, asks the application to open this audit ad material from the
 * given main activity; the view is ignored.
 */
package com.welsalia.common.module.main

import android.view.View
import com.welsalia.common.AhzyApplication
import com.welsalia.common.data.bean.AuditAdMaterial

class AdJumpClickListener(
    private val application: AhzyApplication,
    private val material: AuditAdMaterial,
    private val activity: AhzyMainActivity<*, *>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        application.openAuditAdMaterial(activity, material)
    }
}
