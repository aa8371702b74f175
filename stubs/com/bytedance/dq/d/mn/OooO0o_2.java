package com.bytedance.dq.d.mn;

import android.content.Context;

/**
 * Stand-in for the ByteDance APM SDK's main-process start-up task; the SDK is not here, so it has
 * nothing to start.
 */
public final class OooO0o_2 implements Runnable {
    public final Context context;

    public OooO0o_2(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
    }
}
