// Stand-in for Umeng's UMCrash: takes the crash-report switches; reports nothing.
package com.umeng.umcrash;

import android.os.Bundle;

public class UMCrash {
    private static Bundle config;

    public static void initConfig(Bundle bundle) {
        config = bundle;
    }
}
