// Stand-in for TopOn's ATAdStatusInfo: the info of the ad a placement holds ready (null if none).
package com.anythink.core.api;

public class ATAdStatusInfo {
    /** Field form, read by Kotlin callers as {@code aTTopAdInfo}. */
    public final ATAdInfo aTTopAdInfo;

    public ATAdStatusInfo(ATAdInfo topAdInfo) {
        this.aTTopAdInfo = topAdInfo;
    }

    public ATAdInfo getATTopAdInfo() {
        return aTTopAdInfo;
    }
}
