package com.welsalia.modulecommon

import android.view.View
import android.widget.ImageView
import com.welsalia.modulecommon.view.MenuItemView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MenuItemViewTest {
    @Test
    @Config(qualifiers = "xhdpi")
    fun appliesItsAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "账号设置")
            .addAttribute(android.R.attr.textSize, "20sp")
            .addAttribute(R.attr.showRightLayout, "false")
            .addAttribute(R.attr.rightArrowTint, "#FFFF0000")
            .build()
        val view = MenuItemView(RuntimeEnvironment.getApplication(), attrs)

        assertEquals("账号设置", view.titleView.text.toString())
        // 20sp at density 2 is 40px, applied once
        assertEquals(40f, view.titleView.textSize)
        assertEquals(View.GONE, view.rightView.visibility)
        assertEquals(0xFFFF0000.toInt(), (view.rightView as ImageView).imageTintList!!.defaultColor)
    }
}
