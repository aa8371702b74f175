package com.bytedance.dq.d.mn;

import android.content.Context;

/**
 * Stand-in for the ByteDance crash SDK's uploader singleton: keeps the application context.
 */
public final class OooO0O0_2 {
    public static volatile OooO0O0_2 OooO0O0;

    public final Context context;

    public OooO0O0_2(Context context) {
        this.context = context;
    }
}
