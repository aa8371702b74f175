package com.bytedance.bdtracker;

import android.os.Handler;

import org.json.JSONObject;

/**
 * Stand-in for the ByteDance applog tracker engine: its header holder OooO and its message
 * handler OooOO0.
 */
public class OooO0OO_2 {
    public final Header OooO;
    public final Handler OooOO0;

    public OooO0OO_2(Handler handler) {
        this.OooO = new Header();
        this.OooOO0 = handler;
    }

    public static class Header {
        public volatile JSONObject header;

        /** The current header, null before the first one is built. */
        public JSONObject OooOOOo() {
            return header;
        }
    }
}
