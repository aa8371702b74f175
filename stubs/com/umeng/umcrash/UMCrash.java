// Stand-in for Umeng's UMCrash: takes the crash-report switches; reports nothing.
package com.umeng.umcrash;

import android.os.Bundle;

public class UMCrash {
    public static void initConfig(Bundle bundle) {
    }
}
