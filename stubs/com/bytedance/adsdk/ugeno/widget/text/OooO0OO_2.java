// Stand-in for the ByteDance "ugeno" template engine's text component (not served): text, colour,
// size and a colour or linear-gradient background; j() shows the pressed (highlight) state and
// nh() the normal one, switched by touches on the view.
package com.bytedance.adsdk.ugeno.widget.text;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import util.ColorParser;
import parser.FloatAttrParser;

public class OooO0OO_2 extends com.bytedance.adsdk.ugeno.ox.OooO0OO_2<OooO0O0_2> {
    /** x: the background is a gradient (bx), else the colour j; d: the text colour */
    public boolean x;
    public ColorParser.GradientSpec bx;
    public int j;
    public int d = 0xFF000000;
    public String text;
    public float textSize = 14;

    public OooO0OO_2(Context context) {
        super(context);
    }

    @Override
    public View ox() {
        return new OooO0O0_2(s_3);
    }

    @Override
    public void dq(String key, String value) {
        super.dq(key, value);
        switch (key) {
            case "text": text = value; break;
            case "textColor": d = ColorParser.parseColor(value); break;
            case "textSize": textSize = FloatAttrParser.parseFloat(14, value); break;
            case "backgroundColor":
                x = value != null && value.startsWith("linear-gradient");
                if (x) bx = ColorParser.parseGradient(value);
                else j = ColorParser.parseColor(value);
                break;
        }
    }

    @Override
    public void p() {
        super.p();
        ia.setText(text != null ? text : value);
        ia.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        nh();
    }

    @Override
    protected void onTouch(MotionEvent event) {
        super.onTouch(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) j();
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) nh();
    }

    public void j() {
    }

    public void nh() {
        ia.setTextColor(d);
        if (x) dq(bx);
        else ox(j);
    }

    public void dq(ColorParser.GradientSpec spec) {
        if (spec == null) return;
        // CSS angles: 0deg runs upwards, 90deg to the right
        GradientDrawable.Orientation[] byAngle = {GradientDrawable.Orientation.BOTTOM_TOP,
                GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.TOP_BOTTOM,
                GradientDrawable.Orientation.RIGHT_LEFT};
        int quarter = Math.round(((spec.angle % 360) + 360) % 360 / 90f) % 4;
        GradientDrawable background = new GradientDrawable(byAngle[quarter], spec.colors);
        background.setCornerRadius(gx);
        background.setStroke((int) cv, dc);
        ia.setBackground(background);
    }

    public void ox(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(gx);
        background.setStroke((int) cv, dc);
        ia.setBackground(background);
    }
}
