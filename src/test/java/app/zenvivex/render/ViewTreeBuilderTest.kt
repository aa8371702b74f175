/*
 * Builds Android views from JSON templates with ViewTreeBuilder and checks three things:
 * placeholders are filled from data, attributes land on the views, and unknown types are skipped
 * and reported. node produces one template node as a JSON string, so trees are written by nesting
 * calls, with the root under the key main. One test builds with data and lays out the result in an
 * activity. Another builds without data. The last checks that ScrollViewWrapper measures with the
 * specs its listener returns.
 */
package app.zenvivex.render

import android.app.Activity
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.progress.ProgressView
import app.ui.scroll.ScrollViewWrapper
import event.ViewEventListener
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zenvivex.frame.EventFrameLayout
import widget.dislike.DislikeIconView
import widget.dislike.DislikeWidget
import zenvivex.rating.RatingStarsView

@RunWith(RobolectricTestRunner::class)
class ViewTreeBuilderTest {
    /**
     * attributes is pasted as raw JSON between braces, so callers pass quoted pairs and nothing is
     * escaped. Children are pasted as node strings that are already built.
     */
    private fun node(type: String, attributes: String, vararg children: String, value: String = "") =
        """{"type":"$type","value":"$value","attributes":{$attributes},"children":[${children.joinToString(",")}]}"""

    @Test
    fun rendersNestedTemplateWithItsDataFilledIn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // ${'$'} emits a literal dollar sign, so the template holds ${hints[1]}. The data resolves
        // that to the array's second element, Search.
        val edit = node("Input", """"hint":"${'$'}{hints[1]}","inputType":"password","textSize":"12"""")
        val template = JSONObject("""{"main":${node("FrameLayout", """"width":"match_parent"""",
            node("Text", """"textColor":"#FF00FF00","width":"100","height":"20"""", value = "${'$'}{title}"),
            node("Image", """"src":"tt_ugen_rating_star","width":"20","height":"20""""),
            node("RatingBar", """"score":"${'$'}{score}","size":"10""""),
            node("ProgressBar", """"progress":"${'$'}{done}","text":"${'$'}{user.name}","width":"100","height":"10""""),
            node("Unknown", ""),
            node("FrameLayout", """"layoutGravity":"bottom|right","marginTop":"4"""", edit))}}""")
        // Dotted and indexed placeholders read nested data: ${user.name} gives Ann and ${done}
        // gives 40.
        val data = JSONObject("""{"title":"Drama","score":3.5,"done":40,"user":{"name":"Ann"},"hints":["a","Search"]}""")

        val builder = ViewTreeBuilder(activity)
        // The result is cast to the EventFrameLayout made for the root FrameLayout.
        val frame = builder.createFromTemplate(template, data, null).ia as EventFrameLayout
        activity.setContentView(frame)
        // Running the main looper lets layout happen, so widths are measured before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(listOf("Unknown"), builder.missingTags)
        // Six child nodes give five views. The Unknown node makes no view and is only listed in
        // missingTags.
        assertEquals(5, frame.childCount)
        val text = frame.getChildAt(0) as TextView
        assertEquals("Drama", text.text.toString())
        assertEquals(0xFF00FF00.toInt(), text.currentTextColor)
        assertEquals(100, text.width)
        assertNotNull((frame.getChildAt(1) as ImageView).drawable)
        val stars = frame.getChildAt(2) as RatingStarsView
        assertEquals(3.5, stars.score, 0.0)
        // The row of full stars holds five views for a score of 3.5.
        assertEquals(5, stars.fullStars.childCount)
        val progress = frame.getChildAt(3) as ProgressView
        assertEquals("Ann", progress.textView.text.toString())
        // Progress 40 on a bar 100 wide fills 40.
        assertEquals(40, progress.fillView.width)
        val inner = frame.getChildAt(4) as FrameLayout
        // bottom|right becomes Gravity.BOTTOM (0x50) or Gravity.RIGHT (0x05), which is 0x55.
        assertEquals(0x55, (inner.layoutParams as FrameLayout.LayoutParams).gravity)
        assertEquals(4, (inner.layoutParams as FrameLayout.LayoutParams).topMargin)
        val input = inner.getChildAt(0) as EditText
        assertEquals("Search", input.hint.toString())
        // password maps to the text class with the password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, input.inputType)
    }

    @Test
    fun theStrictBuildPlacesAnEmptyContainerAndReadsAFractionalDislikeWidth() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val template = JSONObject("""{"main":${node("FrameLayout", """"width":"match_parent"""",
            node("FrameLayout", """"marginTop":"4","width":"30","height":"30""""),
            node("Dislike", """"dislikeWidth":"2.5","width":"20","height":"20""""))}}""")
        // createFromData builds without a data object. The FrameLayout with no children is still
        // placed and keeps its top margin.
        val frame = ViewTreeBuilder(activity).createFromData(template).ia as FrameLayout
        assertEquals(4, (frame.getChildAt(0).layoutParams as FrameLayout.LayoutParams).topMargin)
        // The width 2.5 is read as the integer 2.
        assertEquals(2, ((frame.getChildAt(1) as DislikeIconView).delegate as DislikeWidget).dislikeWidth)
    }

    @Test
    fun aScrollViewMeasuresWithTheSpecsItsListenerGives() {
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        val view = ScrollViewWrapper(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Only the two-argument dq answers. It returns 120 and 80, both EXACTLY, whatever specs
        // come in, and the other callbacks do nothing.
        view.listener = object : ViewEventListener {
            override fun mn() {}
            override fun ia() {}
            override fun iw() {}
            override fun s() {}
            override fun dq(left: Int, top: Int, right: Int, bottom: Int) {}
            override fun dq(widthMeasureSpec: Int, heightMeasureSpec: Int) = intArrayOf(exactly(120), exactly(80))
            override fun d(w: Int, h: Int, oldw: Int, oldh: Int) {}
            override fun dq(hasWindowFocus: Boolean) {}
        }
        view.measure(exactly(300), exactly(300))
        // The 300 by 300 specs passed to measure are replaced by the listener's.
        assertEquals(120 to 80, view.measuredWidth to view.measuredHeight)
    }
}
