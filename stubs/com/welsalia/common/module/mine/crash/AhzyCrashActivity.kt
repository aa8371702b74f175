// Placeholder for the first-commit screen com/welsalia/common/module/mine/crash/AhzyCrashActivity.kt
// (staged under [mine]) so CrashHandler builds; [mine] deletes this file when it brings that one in.
package com.welsalia.common.module.mine.crash

import androidx.appcompat.app.AppCompatActivity

class AhzyCrashActivity : AppCompatActivity()
