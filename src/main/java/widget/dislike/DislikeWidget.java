/*
 * Configures a DislikeIconView from string attributes: parses the cross color, cross width and
 * fill color, creates the view with itself as delegate, and in p() copies the parsed values plus
 * the inherited radius, stroke width and stroke color onto that view.
 */
package widget.dislike;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.ox.OooO0OO_2;

import util.ColorParser;
import util.DimensionParser;

public final class DislikeWidget extends OooO0OO_2 {

    public int dislikeColor = Color.TRANSPARENT;
    public int dislikeFillColor = Color.TRANSPARENT;
    public int dislikeWidth;

    public DislikeWidget(Context e) {
        super(e);
    }

    @Override
    public void dq(String attribute, String value) {
        // Null or empty attribute names return here; a string switch on null would throw.
        if (TextUtils.isEmpty(attribute)) {
            return;
        }
        super.dq(attribute, value);
        switch (attribute) {
            case "dislikeColor": {
                dislikeColor = ColorParser.parseColor(value);
                break;
            }
            case "dislikeWidth": {
                // Read as a dp size like the other dimensions: fractions such as "2.5" too, and
                // empty or unreadable text gives 0.
                dislikeWidth = (int) DimensionParser.parseDimension(s_3, value);
                break;
            }
            case "dislikeFillColor": {
                dislikeFillColor = ColorParser.parseColor(value);
                break;
            }
        }
    }

    @Override
    public View ox() {
        DislikeIconView v = new DislikeIconView(s_3);
        v.delegate=this;
        return v;
    }

    @Override
    public void p() {
        // The superclass step runs first; the values are then copied from gx, cv (cut to an int),
        // dc and the parsed fields.
        super.p();
        ((DislikeIconView) ia).setRadius(gx);
        ((DislikeIconView) ia).setStrokeWidth((int) cv);
        ((DislikeIconView) ia).setDislikeColor(dislikeColor);
        ((DislikeIconView) ia).setStrokeColor(dc);
        ((DislikeIconView) ia).setDislikeWidth(dislikeWidth);
        ((DislikeIconView) ia).setBgColor(dislikeFillColor);
    }

}
