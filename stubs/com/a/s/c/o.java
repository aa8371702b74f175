// Stand-in for the signature SDK's entry class com.a.s.c.o: takes the app's certificate SHA1 and
// store type; checks nothing.
package com.a.s.c;

public class o {
    public static void d(String signatureSha1, int storeType) {
    }
}
