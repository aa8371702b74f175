package com.bytedance.dq.ox.dq.d;

/**
 * Stand-in for the ByteDance crash SDK's base of background tasks (a plain Runnable).
 */
public abstract class OooO0O0_2 implements Runnable {
    public OooO0O0_2() {
    }
}
