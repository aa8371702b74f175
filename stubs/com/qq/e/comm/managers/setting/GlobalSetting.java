// Stand-in for GDT's GlobalSetting: takes the conversion-optimisation switches the app sets.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
    }
}
