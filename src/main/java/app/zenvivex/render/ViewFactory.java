package app.zenvivex.render;

import android.content.Context;

import com.bytedance.adsdk.ugeno.ox.OooO0OO_2;

/**
 * Creates the component for one template node type.
 */
public interface ViewFactory {

    OooO0OO_2 create(Context context);
}
