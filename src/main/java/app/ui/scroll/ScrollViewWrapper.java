/*
 * ScrollView that forwards attach, detach, layout, size and focus callbacks to an optional
 * listener. When a listener is set it also replaces the measure specs: the specs handed to the
 * superclass come from the listener rather than the parent.
 */
package app.ui.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ScrollView;

import event.ViewEventListener;

public final class ScrollViewWrapper extends ScrollView {
   public ViewEventListener listener;

   public ScrollViewWrapper(Context context) {
      super(context);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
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
   public final void onLayout(boolean changed, int l, int t, int r, int b) {
      // The listener gets the new bounds before the superclass lays out the scrolled child.
      if (listener != null) {
         listener.dq(l, t, r, b);
      }

      super.onLayout(changed, l, t, r, b);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if (listener != null) {
         // The listener supplies the measure specs to use.
         int[] measureSpecs = listener.dq(widthMeasureSpec, heightMeasureSpec);
         // Index 0 is used as the width spec and index 1 as the height spec, so the array must
         // have at least two entries.
         super.onMeasure(measureSpecs[0], measureSpecs[1]);
      } else {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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
}
