/*
 * Checks that MaxHeightScrollView caps its measured height at the styled maxHeight: with 50px set
 * and a child whose minimum height is 500, measuring with an unspecified height gives 50.
 */
package com.welsalia.common.widget

import android.view.View
import android.view.View.MeasureSpec
import com.welsalia.common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MaxHeightScrollViewTest {
    @Test
    fun heightStopsAtStyledMaxHeight() {
        val context = RuntimeEnvironment.getApplication()
        // The value is given in px so the expected 50 does not depend on screen density.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "50px").build()
        val view = MaxHeightScrollView(context, attrs)
        view.addView(View(context).apply { minimumHeight = 500 })
        // An UNSPECIFIED height imposes no limit, so only maxHeight stops the view from taking its
        // child's 500.
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(50, view.measuredHeight)
    }
}
