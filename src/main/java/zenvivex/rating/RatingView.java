/*
 * Reads rating attributes (score, star size, gap, highlight and lowlight colours) and renders them
 * through a RatingStarsView. dq(k, v) stores the parsed values, ox() creates the view with this
 * component as its listener, and p() passes the stored values to setRating.
 */
package zenvivex.rating;

import parser.FloatAttrParser;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bytedance.adsdk.ugeno.ox.OooO0OO_2;

import util.ColorParser;

public final class RatingView extends OooO0OO_2 {

    public static final int HIGH_LIGHT_COLOR = Color.parseColor("#FFC642");
    public static final int LOW_LIGHT_COLOR = Color.parseColor("#e3e3e4");
    public int highLightColor = HIGH_LIGHT_COLOR;
    public int lowLightColor = LOW_LIGHT_COLOR;
    public float score = 4f;
    public float starSize = 20;
    public float gap;

    public RatingView(Context context) {
        super(context);
    }

    /**
     * 设置属性
     */
    @Override
    public final void dq(String k, String v) {
        super.dq(k, v);
        // Each colour accepts two spellings of its key. Keys not listed leave every field
        // unchanged once super has handled them.
        switch (k) {
            case "score":
                score = FloatAttrParser.parseFloat(4f, v);
                break;
            case "size":
                starSize = FloatAttrParser.parseFloat(20f, v);
                break;
            case "gap":
                gap = FloatAttrParser.parseFloat(0f, v);
                break;
            case "highlightColor":
            case "highLightColor":
                this.highLightColor = ColorParser.parseColor(v);
                break;
            case "lowlightColor":
            case "lowLightColor":
                this.lowLightColor = ColorParser.parseColorOrDefault(v, LOW_LIGHT_COLOR);
                break;
        }
    }

    @Override
    public final View ox() {
        RatingStarsView ratingBarView = new RatingStarsView(s_3);
        ratingBarView.listener = this;
        return ratingBarView;
    }

    @Override
    public final void p() {
        super.p();
        // The stored gap, truncated to int, is used only when ji() is true; otherwise a fixed gap
        // of 5 is passed.
        if (ji()) {
            ((RatingStarsView) ia).setRating(score, highLightColor, lowLightColor, starSize, (int) gap);
        } else {
            ((RatingStarsView) ia).setRating(score, highLightColor, lowLightColor, starSize, 5);
        }
    }

}
