/*
 * Draws a rounded-rectangle badge with a filled background, an outline and an X cross, and
 * forwards each layout and lifecycle callback to an optional OooO0OO_2 delegate. Colors, stroke
 * widths and corner radius are pushed in through the setters. The rectangle is recomputed from the
 * size and stroke width on each size change, so the stroke width has to be set before the view is
 * sized to take effect there. When the delegate is set, measuring uses the two specs it returns
 * instead of the incoming ones.
 */
package widget.dislike;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.adsdk.ugeno.ox.OooO0OO_2;

public final class DislikeIconView extends View {
    /**
     * Three anti-aliased paints for the outline, the cross lines and the background; the outline
     * and background styles are set by their color setters.
     */
    public Paint strokePaint, dislikePaint, bgPaint;
    public RectF r;
    public OooO0OO_2 delegate;
    public int viewWidth;
    public int viewHeight;
    public float radius;
    public int strokeWidth;

    public DislikeIconView(Context context) {
        super(context);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);

        dislikePaint = new Paint();
        dislikePaint.setAntiAlias(true);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (delegate != null) {
            delegate.mn();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (delegate != null) {
            delegate.ia();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(Color.TRANSPARENT);
        // Fill first, then outline on the same rectangle, so the stroke is drawn over the edge of
        // the fill.
        canvas.drawRoundRect(r, radius, radius, bgPaint);
        canvas.drawRoundRect(r, radius, radius, strokePaint);
        final float proportion = 0.3f;
        // The cross spans the middle 40% of each axis: for a 100x100 view, lines run from (30,30)
        // to (70,70) and from (70,30) to (30,70).
        canvas.drawLine(viewWidth * proportion, viewHeight * proportion, viewWidth * (1 - proportion),
                viewHeight * (1 - proportion), dislikePaint);
        canvas.drawLine(viewWidth * (1 - proportion), viewHeight * proportion, viewWidth * proportion,
                viewHeight * (1 - proportion), dislikePaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (delegate != null) {
            delegate.dq(left, top, right, bottom);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (delegate != null) {
            // The delegate returns a two-element array of replacement width and height specs.
            int[] sizes = delegate.dq(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(sizes[0], sizes[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Inset by the stroke width on every side, e.g. 100x60 with width 4 gives (4,4) to
        // (96,56).
        r = new RectF(strokeWidth, strokeWidth, viewWidth - strokeWidth, viewHeight - strokeWidth);
        if (delegate != null) {
            delegate.d(w, h, oldw, oldh);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (delegate != null) {
            delegate.dq(hasWindowFocus);
        }
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setBgColor(int color) {
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(color);
    }

    public void setStrokeColor(int color) {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
    }

    public void setDislikeColor(int color) {
        dislikePaint.setColor(color);
    }

    public void setDislikeWidth(int width) {
        this.dislikePaint.setStrokeWidth(width);
    }

    public void setStrokeWidth(int width) {
        this.strokePaint.setStrokeWidth(width);
        this.strokeWidth = width;
    }
}
