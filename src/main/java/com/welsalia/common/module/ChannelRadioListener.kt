/*
 * Maps each checked channel radio button to a lowercase channel string stored in a shared
 * reference cell, which stays null until one is picked and is read by the confirm listener when
 * the dialog is confirmed.
 */
package com.welsalia.common.module

import android.widget.RadioGroup
import com.welsalia.common.R
import kotlin.jvm.internal.Ref

internal class ChannelRadioListener(
    private val channel: Ref.ObjectRef<String?>,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Ids outside the eight handled buttons fall through without changing the stored channel.
        when (checkedId) {
            R.id.vivoRadioButton -> {
                channel.element = "vivo"
            }

            R.id.oppoRadioButton -> {
                channel.element = "oppo"
            }

            R.id.huaweiRadioButton -> {
                channel.element = "huawei"
            }

            R.id.xiaomiRadioButton -> {
                channel.element = "xiaomi"
            }

            R.id.honorRadioButton -> {
                channel.element = "honor"
            }

            R.id.qqRadioButton -> {
                channel.element = "qq"
            }

            R.id.baiduRadioButton -> {
                channel.element = "baidu"
            }

            R.id.toutiaoRadioButton -> {
                channel.element = "toutiao"
            }
        }
    }
}
