// Stand-in for the ByteDance "ugeno" template engine's component base (not served, not rebuilt):
// keeps a node's type, value, attributes, data, parent and listeners, parses the common
// attributes (background, border, visibility) and applies them and its layout params to its view.
package com.bytedance.adsdk.ugeno.ox;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.zenvivex.render.ActionListener;
import app.zenvivex.render.ClickListener;
import app.zenvivex.render.EventAction;
import app.zenvivex.render.TemplateParser;
import app.zenvivex.render.TouchListener;
import binding.DataBinder;
import event.ViewEventListener;
import options.RenderOptions;
import parser.FloatAttrParser;
import util.ColorParser;
import util.DimensionParser;

public abstract class OooO0OO_2<T extends View> implements ViewEventListener {
    public Context s_3;
    public T ia;
    public Context ig_3;
    /** border radius, border width (px) and border colour */
    public float gx, cv;
    public int dc;
    public int backgroundColor;
    public Map<Integer, EventAction> bf = new HashMap<>();

    protected String value;
    private String type;
    private JSONObject attributes = new JSONObject(), data, config;
    private TemplateParser.NodeSpec node;
    private OooO0O0_2 parent;
    private ViewGroup.LayoutParams layoutParams;
    private boolean gone;
    private ActionListener actionListener;
    private ClickListener clickListener;
    private TouchListener touchListener;
    private RenderOptions renderOptions;
    private DataBinder dataBinder;

    @SuppressWarnings("unchecked")
    public OooO0OO_2(Context context) {
        s_3 = context;
        ig_3 = context;
        ia = (T) ox();
    }

    public abstract View ox();

    public void dq(String key, String value) {
        switch (key) {
            case "backgroundColor": backgroundColor = ColorParser.parseColor(value); break;
            case "borderRadius": gx = DimensionParser.parseDimension(s_3, value); break;
            case "borderWidth": cv = DimensionParser.parseDimension(s_3, value); break;
            case "borderColor": dc = ColorParser.parseColor(value); break;
            case "visibility": gone = "gone".equals(value); break;
        }
    }

    public void p() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(gx);
        background.setStroke((int) cv, dc);
        ia.setBackground(background);
        ia.setVisibility(gone ? View.GONE : View.VISIBLE);
        if (layoutParams != null) ia.setLayoutParams(layoutParams);
        ia.setOnTouchListener((v, event) -> {
            onTouch(event);
            return false;
        });
    }

    protected void onTouch(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(this, event);
    }

    public void s(String value) { this.value = value; }
    public void iw(String type) { this.type = type; }
    public String op() { return type; }
    public void d(JSONObject attributes) { this.attributes = attributes; }
    public JSONObject le() { return attributes; }
    public void dq(TemplateParser.NodeSpec node) { this.node = node; }
    public TemplateParser.NodeSpec h() { return node; }
    public boolean ji() { return node != null; }
    public void dq(OooO0O0_2 parent) { this.parent = parent; }
    public OooO0O0_2 bl() { return parent; }
    public boolean ce() { return !gone; }
    public boolean by() { return gone; }
    public ViewGroup.LayoutParams e() { return layoutParams; }
    public void dq(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        ia.setLayoutParams(layoutParams);
    }
    public void dq(JSONObject data) { this.data = data; }
    public void ox(JSONObject config) { this.config = config; }
    public void dq(ActionListener listener) { actionListener = listener; }
    public void dq(ClickListener listener) { clickListener = listener; }
    public void dq(TouchListener listener) { touchListener = listener; }
    public void dq(RenderOptions options) { renderOptions = options; }
    public void dq(DataBinder binder) { dataBinder = binder; }

    // view events the views report (attach, detach, before layout, after measure, ...)
    @Override public void mn() {}
    @Override public void ia() {}
    @Override public void iw() {}
    @Override public void s() {}
    @Override public void dq(int l, int t, int r, int b) {}
    @Override public int[] dq(int widthMeasureSpec, int heightMeasureSpec) {
        return new int[]{widthMeasureSpec, heightMeasureSpec};
    }
    @Override public void d(int w, int h, int oldw, int oldh) {}
    @Override public void dq(boolean hasWindowFocus) {}
}
