// Placeholder for the first-commit screen com/welsalia/common/module/mine/shortcut/AhzyShortcutSplashActivity.kt
// (staged until [splash] brings in its base TopOnSplashAdActivity): it closes at once, as the
// splash does when no ad shows, so the uninstall screen goes on; [splash] deletes this file.
package com.welsalia.common.module.mine.shortcut

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class AhzyShortcutSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
