/*
 * Builds a MenuItemView from a hand-made attribute set. It checks that the view applies the title
 * text and size, hides and tints the right view, and inflates the subtitle layout with an id that
 * the title is constrained above.
 */
package com.welsalia.modulecommon

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsalia.modulecommon.view.MenuItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
            .addAttribute(R.attr.subtitleLayout, "@layout/fragment_ad_flow")
            .build()
        val view = MenuItemView(RuntimeEnvironment.getApplication(), attrs)

        assertEquals("账号设置", view.titleView.text.toString())
        // 20sp at density 2 is 40px, applied once
        assertEquals(40f, view.titleView.textSize)
        // showRightLayout set to false hides the right view.
        assertEquals(View.GONE, view.rightView.visibility)
        assertEquals(0xFFFF0000.toInt(), (view.rightView as ImageView).imageTintList!!.defaultColor)
        // The subtitle's root has no id of its own; the title still chains to it.
        val subtitleId = view.subtitleView!!.id
        // A generated id is needed, because NO_ID would leave the title's constraint with nothing
        // to point at.
        assertNotEquals(View.NO_ID, subtitleId)
        assertEquals(subtitleId, (view.titleView.layoutParams as ConstraintLayout.LayoutParams).bottomToTop)
    }
}
