package com.bytedance.dq.d.mn;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the ByteDance crash SDK's crash-item upload task: no collector here, it writes the
 * item to the log.
 */
public final class OooO00o_2 implements Runnable {
    public final JSONObject json;

    public OooO00o_2(JSONObject json) {
        this.json = json;
    }

    @Override
    public void run() {
        Log.i("CrashUpload", json.toString());
    }
}
