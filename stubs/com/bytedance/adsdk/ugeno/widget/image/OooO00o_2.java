// Stand-in for the ByteDance "ugeno" template engine's image view (not served): a plain ImageView.
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.widget.ImageView;

public class OooO00o_2 extends ImageView {
    public OooO00o_2(Context context) {
        super(context);
    }
}
