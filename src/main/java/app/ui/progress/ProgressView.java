/*
 * Horizontal progress bar built as a FrameLayout: a left-aligned fill view, a right-aligned
 * background view, and a centred text view added last so it draws above both. setProgress gives
 * the fill a percentage of getWidth() and the rest to the background, so together they span the
 * bar. getWidth() is zero before the first layout, so onSizeChanged posts a replay of the stored
 * progress once a real width exists. Attach, detach, measure, layout, size and focus callbacks are
 * also forwarded to the listener when one is set.
 */
package app.ui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import event.ViewEventListener;

public final class ProgressView extends FrameLayout {
   public ViewEventListener listener;
   public int width;
   public float progress;
   public View fillView;
   public View backgroundView;
   public TextView textView;

   public ProgressView(Context context) {
      super(context);
      fillView = new View(context);
      backgroundView = new View(context);
      addView(fillView);
      addView(backgroundView);

      // addView without params gave the child FrameLayout's default LayoutParams, so this cast
      // holds.
      LayoutParams params = (LayoutParams) fillView.getLayoutParams();
      // The fill starts with no width; only setProgress gives it one.
      params.width = 0;
      params.height = ViewGroup.LayoutParams.MATCH_PARENT;
      params.gravity = Gravity.LEFT;
      fillView.setLayoutParams(params);

      LayoutParams backgroundParams = (LayoutParams) backgroundView.getLayoutParams();
      // The width field is still 0 at this point, so the background also starts with no width
      // until setProgress runs.
      backgroundParams.width = width;
      backgroundParams.gravity = Gravity.RIGHT;
      backgroundView.setLayoutParams(backgroundParams);

      textView = new TextView(context);
      textView.setTextColor(Color.WHITE);
      textView.setTextSize(16F);
      textView.setGravity(Gravity.CENTER);
      addView(textView);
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
      if (listener != null) {
         listener.dq(l, t, r, b);
      }

      super.onLayout(changed, l, t, r, b);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      if (listener != null) {
         listener.dq(widthMeasureSpec, heightMeasureSpec);
      }

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // EXACTLY and AT_MOST both record the spec's size, while UNSPECIFIED records 0. The
      // listener's result is not used in this method.
      int mode = MeasureSpec.getMode(widthMeasureSpec);
      switch (mode) {
         case MeasureSpec.EXACTLY:
            width = MeasureSpec.getSize(widthMeasureSpec);
            break;
         case MeasureSpec.AT_MOST:
            width = MeasureSpec.getSize(widthMeasureSpec);
            break;
         default:
            width = 0;
      }

   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // post runs setProgress after the current layout pass, so its getWidth() sees the new size
      // and its requestLayout starts a fresh pass.
      width = w;
      post(() -> setProgress(progress));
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

   // Splits the current width between the fill and background views by percentage.
   public void setProgress(float val) {
      progress = val;
      int width = this.getWidth();
      LayoutParams fillLayoutParams = (LayoutParams) fillView.getLayoutParams();
      // With val 25 and a width of 400, the fill gets 100 px and the background 300 px. The int
      // casts drop any fraction, so at width 333 the fill is 83 px and the background 249 px.
      float fillWidth = val / 100F * (float) width;
      fillLayoutParams.width = (int) fillWidth;
      fillView.setLayoutParams(fillLayoutParams);
      LayoutParams backgroundLayoutParams = (LayoutParams) backgroundView.getLayoutParams();
      backgroundLayoutParams.width = (int) ((float) width - fillWidth);
      backgroundView.setLayoutParams(backgroundLayoutParams);
      // The text view's params object is changed in place without setLayoutParams; the
      // requestLayout below makes the full width and centring take effect.
      LayoutParams textViewLayoutParams = (LayoutParams) textView.getLayoutParams();
      textViewLayoutParams.width = width;
      textViewLayoutParams.gravity = Gravity.CENTER;
      this.requestLayout();
   }

   /**
    * Colors the right-hand part of the bar that the fill does not cover.
    */
   public void setProgressBgColor(int color) {
      backgroundView.setBackgroundColor(color);
   }

   public void setProgressColor(int color) {
      fillView.setBackgroundColor(color);
   }

   public void setText(String text) {
      textView.setText(text);
   }

   public void setTextColor(int color) {
      textView.setTextColor(color);
   }
}
