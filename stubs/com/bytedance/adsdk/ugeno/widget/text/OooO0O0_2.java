// Stand-in for the ByteDance "ugeno" template engine's text view (not served): a plain TextView.
package com.bytedance.adsdk.ugeno.widget.text;

import android.content.Context;
import android.widget.TextView;

public class OooO0O0_2 extends TextView {
    public OooO0O0_2(Context context) {
        super(context);
    }
}
