/*
 * Wraps an EventFrameLayout as a container and parses frame-specific layout attributes. ox()
 * creates the view and makes this container its listener, and p() passes the container's event map
 * bf to that view. FrameParams turns a pipe-separated layoutGravity string into Gravity flags and
 * builds FrameLayout.LayoutParams from the parsed gravity and the inherited size and margins.
 */
package zenvivex.frame;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.ox.OooO0O0_2;

/**
 * 容器
 */
public final class FrameContainer extends OooO0O0_2<EventFrameLayout> {

    public EventFrameLayout frameView;

    public FrameContainer(Context context) {
        super(context);
    }

    @Override
    public final OooO0O0_2.OooO00o_2 dq() {
        // Each call builds a fresh FrameParams tied to this container, so its gravity starts out
        // unspecified.
        return new FrameParams(this);
    }

    @Override
    public final View ox() {
        EventFrameLayout frameLayout = new EventFrameLayout(s_3);
        // The view is kept in frameView because p() hands it the event map, so ox() must run
        // before p().
        frameView = frameLayout;
        // With this container as listener, the view reports its lifecycle, measure and layout
        // callbacks here.
        frameLayout.listener = this;
        return frameLayout;
    }

    @Override
    public final void p() {
        frameView.setEventMap(bf);
        super.p();
    }

    public static final class FrameParams extends OooO0O0_2.OooO00o_2 {
        /**
         * Unspecified until a non-empty layoutGravity value is parsed.
         */
        public int gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;

        public FrameParams(OooO0O0_2 container) {
            super(container);
        }

        @Override
        public final void dq(Context context, String k, String v) {
            // Empty keys are dropped before the superclass sees them.
            if (TextUtils.isEmpty(k)) return;
            super.dq(context, k, v);

            if (TextUtils.equals(k, "layoutGravity")) {
                // An empty value resets gravity to unspecified instead of keeping a previously
                // parsed value.
                int res = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
                if (!TextUtils.isEmpty(v)) {

                    String[] values = v.split("\\|");
                    if (values != null && values.length > 0) {
                        // Flags are OR-ed together starting from 0. For example,
                        // "bottom|center_horizontal" yields Gravity.BOTTOM |
                        // Gravity.CENTER_HORIZONTAL.
                        res = 0;
                        for (String vv : values) {
                            switch (vv) {
                                case "bottom":
                                    res |= Gravity.BOTTOM;
                                    break;
                                case "center":
                                    res |= Gravity.CENTER;
                                    break;
                                case "center_vertical":
                                    res |= Gravity.CENTER_VERTICAL;
                                    break;
                                case "top":
                                    res |= Gravity.TOP;
                                    break;
                                case "right":
                                    res |= Gravity.RIGHT;
                                    break;
                                case "left":
                                    res |= Gravity.LEFT;
                                    break;
                                case "center_horizontal":
                                    res |= Gravity.CENTER_HORIZONTAL;
                                    break;
                                default:
                                    res |= -1;
                                    break;
                            }
                        }
                    }
                }
                gravity = res;
            }
        }

        @Override
        public final ViewGroup.LayoutParams dq() {
            // The inherited values passed as width, height and the four margins are cast to int,
            // which drops any fraction.
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams((int) dq, (int) d);
            fl.leftMargin = (int) iw;
            fl.rightMargin = (int) mn;
            fl.topMargin = (int) ia;
            fl.bottomMargin = (int) kk;
            fl.gravity = gravity;
            return fl;
        }
    }
}
