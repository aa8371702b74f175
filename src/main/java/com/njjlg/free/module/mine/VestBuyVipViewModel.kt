package com.njjlg.free.module.mine

import android.app.Application
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

/**
 * The VIP page's view model (app.di2.AppModules.viewModelModule registers it).
 */
class VestBuyVipViewModel(app: Application) : AhzyVipViewModel(app)
