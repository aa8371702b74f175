package com.bytedance.sdk.component.o.p;

/**
 * Stand-in for the ByteDance SDK's named worker thread.
 */
public class ox extends Thread {
    public ox(Runnable runnable, String name) {
        super(runnable, name);
    }
}
