/*
 * Wraps an EditText so that a ViewEventListener sees its attach, detach, layout, measure, size and
 * window-focus callbacks and can replace its measure specs. With no listener set, it behaves like
 * a plain EditText.
 */
package app.widget.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EditText;

import event.ViewEventListener;

public final class HookEditText extends EditText {

    public ViewEventListener listener;

    public HookEditText(Context context) {
        super(context);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Called after super, so the view is already attached.
        if (listener != null) listener.mn();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (listener != null) listener.ia();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The listener is told before super.onLayout lays out the field.
        if (listener != null) listener.dq(left, top, right, bottom);

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.listener != null) {
            // 由监听器决定测量规格
            final int[] ints = this.listener.dq(widthMeasureSpec, heightMeasureSpec);

            // Index 0 is the width spec and index 1 the height spec; a shorter array throws
            // ArrayIndexOutOfBoundsException.
            super.onMeasure(ints[0], ints[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Called after super, so the view already has its new size.
        if (listener != null) listener.d(w, h, oldw, oldh);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        if (listener != null) listener.dq(hasWindowFocus);
    }
}
