// Stand-in for the ByteDance "ugeno" template engine's image component (not served): shows the
// "src" image, a drawable by name for "local://name", else a bitmap from the image loader.
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import engine.ImageManager;
import policy.PolicyUrls;
import util.DimensionParser;

public class OooO0O0_2 extends com.bytedance.adsdk.ugeno.ox.OooO0OO_2<OooO00o_2> {
    /** the image source */
    public String dq;

    public OooO0O0_2(Context context) {
        super(context);
    }

    @Override
    public View ox() {
        return new OooO00o_2(s_3);
    }

    @Override
    public void dq(String key, String value) {
        super.dq(key, value);
        if ("src".equals(key)) dq = value;
    }

    @Override
    public void p() {
        super.p();
        if (TextUtils.isEmpty(dq)) return;
        if (dq.startsWith("local://")) {
            ia.setImageResource(PolicyUrls.getDrawableId(s_3, dq.substring("local://".length())));
        } else {
            ImageManager.getInstance().delegate.load(ig_3, dq, bitmap -> {
                if (bitmap != null) DimensionParser.runOnMain(() -> ia.setImageBitmap(bitmap));
            });
        }
    }
}
