// Stand-in for the ByteDance "ugeno" template engine's container base (not served, not rebuilt):
// holds the child components, adds their views with the layout params its builder made, and
// passes data down. The nested OooO00o_2 builds a child's layout params from its attributes.
package com.bytedance.adsdk.ugeno.ox;

import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import util.DimensionParser;

public abstract class OooO0O0_2<T extends ViewGroup> extends OooO0OO_2<T> {
    private final List<OooO0OO_2> children = new ArrayList<>();

    public OooO0O0_2(Context context) {
        super(context);
    }

    public abstract OooO00o_2 dq();

    public void dq(OooO0OO_2 child) {
        dq(child, child.e());
    }

    public void dq(OooO0OO_2 child, ViewGroup.LayoutParams layoutParams) {
        children.add(child);
        if (layoutParams != null) ia.addView(child.ia, layoutParams);
        else ia.addView(child.ia);
    }

    public List<OooO0OO_2> d() {
        return children;
    }

    @Override
    public void dq(JSONObject data) {
        super.dq(data);
    }

    public static class OooO00o_2 {
        /** width, height, then left, right, top and bottom margins, in px */
        public float dq = ViewGroup.LayoutParams.WRAP_CONTENT, d = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float iw, mn, ia, kk;
        public final OooO0O0_2 container;

        public OooO00o_2(OooO0O0_2 container) {
            this.container = container;
        }

        public void dq(Context context, String key, String value) {
            switch (key) {
                case "width": dq = size(context, value); break;
                case "height": d = size(context, value); break;
                case "marginLeft": iw = DimensionParser.parseDimension(context, value); break;
                case "marginRight": mn = DimensionParser.parseDimension(context, value); break;
                case "marginTop": ia = DimensionParser.parseDimension(context, value); break;
                case "marginBottom": kk = DimensionParser.parseDimension(context, value); break;
            }
        }

        private static float size(Context context, String value) {
            if ("match_parent".equals(value)) return ViewGroup.LayoutParams.MATCH_PARENT;
            if ("wrap_content".equals(value)) return ViewGroup.LayoutParams.WRAP_CONTENT;
            return DimensionParser.parseDimension(context, value);
        }

        public ViewGroup.LayoutParams dq() {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) dq, (int) d);
            params.setMargins((int) iw, (int) ia, (int) mn, (int) kk);
            return params;
        }
    }
}
