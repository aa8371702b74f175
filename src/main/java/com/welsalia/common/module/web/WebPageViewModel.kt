/*
 * View model for the web page screen, holding the injected API beside the application.
 */
package com.welsalia.common.module.web

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi

class WebPageViewModel(
    app: Application,
    val ahzyApi: AhzyApi,
) : AhzyViewModel(app)
