package com.welsalia.common

import com.welsalia.common.module.mine.shortcut.ShortcutUninstallConfig

/**
 * What the host app supplies to the common layer: the server app id, its version code and the ad
 * positions of the uninstall-shortcut screen.
 */
interface IAhzyParamsProvider {
    val appId: String
    val versionCode: Int
    val shortcutUninstallConfig: ShortcutUninstallConfig
}
