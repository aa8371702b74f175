package com.welsalia.common.module.mine.crash

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.welsalia.base.arch.BaseActivity
import com.welsalia.common.databinding.AhzyActivityCrashLogBinding

class AhzyCrashActivity : BaseActivity<AhzyActivityCrashLogBinding>() {

    override fun onInit(savedInstanceState: Bundle?) {
        // Null when the intent carries no "crash_log" extra. That null is then what gets copied
        // and shown.
        val crashLog = intent.getStringExtra("crash_log")
        topBar?.setTitle("崩溃信息")
        // A generated id keeps the copy button from clashing with ids already in the layout.
        topBar?.addRightTextButton("复制", View.generateViewId())?.setOnClickListener {
            val manager =
                applicationContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clipData = ClipData.newPlainText(null, crashLog)
            manager?.setPrimaryClip(clipData)
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show()
        }
        binding.crashLog.text = crashLog
    }

}
