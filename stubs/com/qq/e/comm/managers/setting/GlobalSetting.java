// Stand-in for GDT's GlobalSetting: keeps the conversion-optimisation switches the app sets.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    private static Map<String, Boolean> convOptimizeInfo;

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        convOptimizeInfo = info;
    }
}
