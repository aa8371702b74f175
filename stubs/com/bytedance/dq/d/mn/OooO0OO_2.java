package com.bytedance.dq.d.mn;

/**
 * Stand-in for the ByteDance APM SDK's request result: OooO00o is 0 when the server took the
 * request, else the HTTP status, or -1 when the request failed.
 */
public final class OooO0OO_2 {
    public final int OooO00o;
    public final Throwable error;

    public OooO0OO_2(int code) {
        this.OooO00o = code;
        this.error = null;
    }

    public OooO0OO_2(Throwable error) {
        this.OooO00o = -1;
        this.error = error;
    }
}
