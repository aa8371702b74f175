package com.welsalia.common.module.mine.accountsetting

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

/**
 * 账号管理页的 ViewModel；退出与注销的请求由 ConfirmDialogViewModel 在其中发起
 */
class AccountSettingViewModel(app: Application) : AhzyViewModel(app)
