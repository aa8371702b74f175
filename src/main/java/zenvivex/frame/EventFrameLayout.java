/*
 * A FrameLayout that passes its attach, detach, layout, measure, size and focus callbacks to an
 * optional listener, and takes over touch handling based on a map of event actions. FrameContainer
 * creates it, registers itself as the listener and supplies the event map.
 */
package zenvivex.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Map;

import event.ViewEventListener;

import app.zenvivex.render.EventAction;

public final class EventFrameLayout extends FrameLayout {

    public ViewEventListener listener;
    public Map<Integer, EventAction> eventMap;


    public EventFrameLayout(Context context) {
        super(context);
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every hook checks listener for null, so the view also works when no listener has been
        // set.
        if (listener != null) {
            listener.mn();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.ia();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isTouchIntercept = false;
        // When the map has an entry under key 4, every touch sequence is intercepted here, so this
        // layout handles it instead of its children; a null map or any other keys fall back to
        // FrameLayout's default.
        if (eventMap != null && eventMap.containsKey(4)) {
            isTouchIntercept = true;
        }
        if (isTouchIntercept) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // The first hook runs before the children are positioned, and the bounds hook runs after
        // super.onLayout has placed them.
        if (listener != null) {
            listener.iw();
        }

        super.onLayout(changed, left, top, right, bottom);


        if (listener != null) {
            listener.dq(left, top, right, bottom);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (listener != null) {
            // The listener returns replacement width and height measure specs at indices 0 and 1,
            // so the array it returns must hold at least two entries.
            int[] size = listener.dq(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(size[0], size[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        // Runs only after super has set the measured size.
        if (listener != null) {
            listener.s();
        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.d(w, h, oldw, oldh);
        }
    }


    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (listener != null) {
            listener.dq(hasWindowFocus);
        }
    }

    /**
     * 设置监听事件
     *
     * @param eventMap 事件集合
     */
    public void setEventMap(Map<Integer, EventAction> eventMap) {
        // The map is read on each intercept check, so a replacement map takes effect on the next
        // touch.
        this.eventMap = eventMap;
    }

}
