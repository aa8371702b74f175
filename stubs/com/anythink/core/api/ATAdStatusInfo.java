// Stand-in for TopOn's ATAdStatusInfo: whether a placement holds a ready ad, and that ad's info.
package com.anythink.core.api;

public class ATAdStatusInfo {
    /** Field form, read by Kotlin callers as {@code aTTopAdInfo}. */
    public final ATAdInfo aTTopAdInfo;
    private final boolean ready;

    public ATAdStatusInfo(boolean ready, ATAdInfo topAdInfo) {
        this.ready = ready;
        this.aTTopAdInfo = topAdInfo;
    }

    public boolean isReady() {
        return ready;
    }

    public ATAdInfo getATTopAdInfo() {
        return aTTopAdInfo;
    }
}
