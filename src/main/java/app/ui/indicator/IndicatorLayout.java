/*
 * Builds a horizontal LinearLayout that centres its children and, through FrameLayout layout
 * parameters, sits at the bottom of a FrameLayout parent with a 10 dp bottom margin. It keeps
 * selected and unselected colours, a loop flag and a current index as plain settable state. It
 * also holds a dots list, whose count getSize reports, and a static helper that makes oval
 * drawables filled with a given colour.
 */
package app.ui.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import util.DimensionParser;

public final class IndicatorLayout extends LinearLayout {

    public final int dotSize = 5;

    public final int dotWidth = 20;
    public final int dotHeight = 20;

    public int selectedColor = Color.RED;
    public int unSelectedColor = Color.BLUE;

    public boolean loop;// 是否循环

    public int currentIndex = 0;

    public final ArrayList dots = new ArrayList();

    public IndicatorLayout(Context context) {
        super(context);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        // The int cast truncates the float result toward zero.
        layoutParams.bottomMargin = (int) DimensionParser.dipToPx(context, 10.0F);
        setLayoutParams(layoutParams);
    }

    public static GradientDrawable createDot(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        return dot;
    }

    public int getSize() {
        return dots.size();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setUnSelectedColor(int unSelectedColor) {
        this.unSelectedColor = unSelectedColor;
    }
}
