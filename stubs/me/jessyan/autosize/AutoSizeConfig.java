// Replacement for AndroidAutoSize's AutoSizeConfig: the app's design size (manifest meta-data
// design_width_in_dp / design_height_in_dp, else 360 x 640) and the external adapt list.
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import me.jessyan.autosize.external.ExternalAdaptManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private int designWidthInDp;
    private int designHeightInDp;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    /** Design width (or height) in dp, read from the manifest on first use. */
    synchronized int designSizeInDp(Context context, boolean isBaseOnWidth) {
        if (designWidthInDp == 0) {
            Bundle metaData = null;
            try {
                metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            designWidthInDp = metaData != null ? metaData.getInt("design_width_in_dp", 360) : 360;
            designHeightInDp = metaData != null ? metaData.getInt("design_height_in_dp", 640) : 640;
        }
        return isBaseOnWidth ? designWidthInDp : designHeightInDp;
    }
}
