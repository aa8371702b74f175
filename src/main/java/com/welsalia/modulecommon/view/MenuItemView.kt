/*
 * Builds a menu row from view_menu_item with an icon, a title, an optional subtitle and a
 * right-side view, all set up once in init from the MenuItemView attributes. The init block reads
 * every attribute into locals first. It then applies them in a fixed order: title styling, the
 * right view, its tint, the subtitle chain, and finally the right view's visibility. After
 * construction, the properties and setters write straight through to the child views and keep no
 * state of their own.
 */
package com.welsalia.modulecommon.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welsalia.modulecommon.R

/**
 * 列表菜单项
 */
class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Null unless subtitleLayout is set; then it holds the inflated subtitle root placed under the
     * title.
     */
    var subtitleView: View? = null
    val iconView: ImageView
    val titleView: TextView
    /**
     * Always assigned in init, either to the default arrow ImageView or to the root of the
     * rightLayout inflation.
     */
    var rightView: View

    var iconDrawable: Drawable
        get() = iconView.drawable
        set(value) {
            iconView.setImageDrawable(value)
        }

    var showRightLayout: Boolean
        get() = rightView.visibility == View.VISIBLE
        set(visible) {
            // GONE rather than INVISIBLE, so a hidden right view gives up its space in the row.
            rightView.visibility = if (visible) View.VISIBLE else View.GONE
        }


    var text: CharSequence?
        get() = titleView.text
        set(text) {
            titleView.text = text
        }

    init {
        // Must come before the findViewById calls, because menu_icon and menu_title only exist
        // after this inflation.
        View.inflate(context, R.layout.view_menu_item, this)
        iconView = findViewById(R.id.menu_icon)
        titleView = findViewById(R.id.menu_title)
        // These locals shadow the iconDrawable and showRightLayout properties, which is why the
        // later assignments use this.
        val iconDrawable: Drawable?
        val menuText: CharSequence?
        val menuTextSize: Float
        val rightLayoutId: Int
        val subtitleLayoutId: Int
        val menuTextStyle: Int
        val menuTextColor: Int
        val showRightLayout: Boolean
        val array = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView)
        array.apply {
            iconDrawable = getDrawable(R.styleable.MenuItemView_android_src)
            menuText = getText(R.styleable.MenuItemView_android_text)
            // The default is 14 scaled by density, for example 14 × 3.0 = 42 px on a density-3
            // screen.
            menuTextSize = getDimension(R.styleable.MenuItemView_android_textSize, 14f * resources.displayMetrics.density)
            menuTextStyle = getInt(R.styleable.MenuItemView_android_textStyle, Typeface.NORMAL)
            // 0xFF333333 is a Long literal because it is larger than Int.MAX_VALUE; toInt keeps
            // its 32 bits as the ARGB int that getColor expects.
            menuTextColor =
                getColor(R.styleable.MenuItemView_android_textColor, 0xFF333333.toInt())
            rightLayoutId = getResourceId(R.styleable.MenuItemView_rightLayout, 0)
            subtitleLayoutId = getResourceId(R.styleable.MenuItemView_subtitleLayout, 0)
            showRightLayout = getBoolean(R.styleable.MenuItemView_showRightLayout, true)
        }
        // The icon is replaced only when the attribute is set, so otherwise menu_icon keeps
        // whatever the inflated layout gave it.
        iconDrawable?.let { this.iconDrawable = it }
        text = menuText
        // The attribute is read in pixels, so it is applied as pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize)
        titleView.typeface = Typeface.defaultFromStyle(menuTextStyle)
        titleView.setTextColor(menuTextColor)
        if (rightLayoutId == 0) {
            rightView = ImageView(context).also {
                it.setImageResource(R.drawable.menu_item_arrow)
                this.addView(
                    it,
                    LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        topToTop = LayoutParams.PARENT_ID
                        endToEnd = LayoutParams.PARENT_ID
                        bottomToBottom = LayoutParams.PARENT_ID
                        // 10dp is converted to pixels and truncated, so 10 × 2.75 = 27.5 becomes
                        // 27 px.
                        setMarginEnd(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                10f,
                                context.resources.displayMetrics
                            ).toInt()
                        )
                    }
                )
            }
        } else {
            // Inflating with no parent drops the XML root's own layout params, and the constraints
            // built below take their place.
            val rightLayout = LayoutInflater.from(context).inflate(rightLayoutId, null, false)
            this.addView(
                rightLayout,
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    topToTop = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                    setMarginEnd(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            context.resources.displayMetrics
                        ).toInt()
                    )
                }
            )
            rightView = rightLayout
        }

        // This runs after rightView is assigned so the tint can reach the arrow, and hasValue
        // guards the !! below; only an ImageView right view takes the tint.
        if (array.hasValue(R.styleable.MenuItemView_rightArrowTint)) {
            val arrowTint = array.getColorStateList(R.styleable.MenuItemView_rightArrowTint)
            setRightArrowTint(arrowTint!!)
        }

        if (subtitleLayoutId == 0) {
            subtitleView = null
        } else {
            val subtitleLayout = LayoutInflater.from(context).inflate(subtitleLayoutId, null, false)
            // The chain below needs the subtitle's id.
            if (subtitleLayout.id == View.NO_ID) subtitleLayout.id = View.generateViewId()
            this.addView(
                subtitleLayout,
                LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    startToStart = titleView.id
                    topToBottom = titleView.id
                    bottomToBottom = LayoutParams.PARENT_ID
                }
            )
            subtitleView = subtitleLayout
            // 调整 title 位置，与副标题组成垂直链
            val params = titleView.layoutParams as LayoutParams
            // The cast assumes the title's params are ConstraintLayout.LayoutParams; the title is
            // unhooked from the parent bottom so it chains to the subtitle.
            params.bottomToTop = subtitleLayout.id
            params.bottomToBottom = LayoutParams.UNSET
            params.topToTop = LayoutParams.PARENT_ID
            params.verticalChainStyle = LayoutParams.CHAIN_PACKED
            titleView.layoutParams = params
        }

        this.showRightLayout = showRightLayout
        // Recycled only here, because the tint lookup above still reads the array after the apply
        // block.
        array.recycle()
    }

    fun setIconResource(@DrawableRes resId: Int) {
        iconView.setImageResource(resId)
    }
    fun setRightArrowTint(tint: ColorStateList) {
        val arrowView = rightView
        if (arrowView !is ImageView) return
        arrowView.imageTintList = tint
    }


    fun setTextSize(size: Float) {
        // This size is taken in dp, while the textSize attribute is applied in pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }

    fun setText(@StringRes resId: Int) {
        titleView.setText(resId)
    }
}
