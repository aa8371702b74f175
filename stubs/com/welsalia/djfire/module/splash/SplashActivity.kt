// Placeholder for the first-commit screen com/welsalia/djfire/module/splash/SplashActivity.kt (staged
// under [splash]) so MyApplication builds and starts; [splash] deletes this file when it brings that one in.
package com.welsalia.djfire.module.splash

import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity()
