package widget.image;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.widget.image.OooO00o_2;
import com.bytedance.adsdk.ugeno.widget.image.OooO0O0_2;

import util.ColorParser;

public abstract class LocalImageWidget extends OooO0O0_2 {
    public LocalImageWidget(Context e) {
        super(e);
    }

    public abstract String resolveLocalPath(String assetsSrc);

    // Turns the source into a "local://" URL, or "" when no local path resolves
    private String resolveLocalUrl(String dq) {
        var src = resolveLocalPath(dq);
        return TextUtils.isEmpty(src) ? "" : "local://" + src;
    }

    @Override
    public void dq(String attribute, final String value) {
        super.dq(attribute, value);

        switch (attribute) {
            case "textColor":
                tintColor = ColorParser.parseColor(value);
                break;
        }
    }

    /**
     * Stays black unless a textColor attribute arrives; p() applies it as a colour filter.
     */
    private int tintColor = Color.BLACK;

    @Override
    public void p() {
        this.dq = resolveLocalUrl(this.dq);
        super.p();
        ((OooO00o_2) ia).setColorFilter(tintColor);
        ((OooO00o_2) ia).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
