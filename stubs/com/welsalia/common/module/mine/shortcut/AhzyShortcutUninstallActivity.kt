// Placeholder for the first-commit screen com/welsalia/common/module/mine/shortcut/AhzyShortcutUninstallActivity.kt
// (staged under [ads]) so the application's shortcut builds; [ads] deletes this file when it brings that one in.
package com.welsalia.common.module.mine.shortcut

import androidx.appcompat.app.AppCompatActivity

class AhzyShortcutUninstallActivity : AppCompatActivity()
