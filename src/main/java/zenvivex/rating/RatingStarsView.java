/*
 * Draws a five-star rating as two stacked horizontal rows built from the same star drawable. The
 * fullStars row is tinted with the lowlight colour, and the partialStars row, tinted with the
 * highlight colour, sits on top of it. setRating rebuilds both rows, and onMeasure then measures
 * partialStars to an exact width proportional to the score. Lifecycle, layout, size and focus
 * callbacks are also passed to an optional listener.
 */
package zenvivex.rating;

import policy.PolicyUrls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import event.ViewEventListener;

import util.DimensionParser;

public final class RatingStarsView extends FrameLayout {

    public final LinearLayout fullStars;
    public final LinearLayout partialStars;
    public ViewEventListener listener;
    public final Context context;

    /**
     * Star size in pixels, along with the score and per-side gap from the last setRating call;
     * onMeasure reads all four.
     */
    public float starWidth;
    public float starHeight;
    public double score;
    public float gap;

    public RatingStarsView(Context context) {
        super(context);
        this.context = context;
        fullStars = new LinearLayout(context);
        partialStars = new LinearLayout(context);

        fullStars.setOrientation(LinearLayout.HORIZONTAL);
        fullStars.setGravity(Gravity.START);

        partialStars.setOrientation(LinearLayout.HORIZONTAL);
        partialStars.setGravity(Gravity.START);

    }

    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        // Every star gets the same pixel size, a margin of gap on each horizontal side and a 1 px
        // bottom margin; the horizontal margins are part of the width formula in onMeasure.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) starWidth, (int) starHeight);
        layoutParams.leftMargin = (int) gap;
        layoutParams.topMargin = 0;
        layoutParams.rightMargin = (int) gap;
        layoutParams.bottomMargin = 1;
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    public final void setRating(double score, int highlightColor, int lowlightColor, float size, int gap) {
        // Old rows and stars are cleared first, so repeated calls rebuild the rating instead of
        // appending to it.
        removeAllViews();
        fullStars.removeAllViews();
        partialStars.removeAllViews();

        // size is in dp; the int cast drops the fractional pixel before the value is stored.
        starWidth = (int) DimensionParser.dipToPx(context, size);
        starHeight = (int) DimensionParser.dipToPx(context, size);

        this.score = score;
        this.gap = gap;

        for (int position = 0; position < 5; position++) {
            ImageView imageView = getStarImageView();
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            int resource = PolicyUrls.getDrawableId(context, "tt_ugen_rating_star");
            imageView.setImageResource(resource);
            // SRC_IN paints the highlight colour only where the star drawable is opaque.
            imageView.setColorFilter(highlightColor, PorterDuff.Mode.SRC_IN);
            partialStars.addView(imageView);
        }

        for (int position = 0; position < 5; position++) {
            ImageView imageView = getStarImageView();
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            int resource = PolicyUrls.getDrawableId(context, "tt_ugen_rating_star");
            imageView.setImageResource(resource);
            // The single-argument setColorFilter uses SRC_ATOP mode.
            imageView.setColorFilter(lowlightColor);
            fullStars.addView(imageView);
        }

        // partialStars is added last, so it is drawn above fullStars.
        addView(fullStars);
        addView(partialStars);
        requestLayout();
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
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // Unlike EventFrameLayout, the bounds hook here runs before the children are laid out.
        if (listener != null) {
            listener.dq(left, top, right, bottom);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (listener != null) {
            // The returned specs are ignored here, so the listener cannot change this view's
            // measurement.
            listener.dq(widthMeasureSpec, heightMeasureSpec);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The lowlight row is measured again after super, which replaces the size FrameLayout
        // gave it.
        fullStars.measure(widthMeasureSpec, heightMeasureSpec);
        // The row's measured height becomes the exact height of the highlight row.
        int fullHeight = fullStars.getMeasuredHeight();


        // Example: score 3.5, gap 5 px, starWidth 40 px gives fullCount 3 and a partialWidth of
        // (5+5+40)*3 + 5 + 0.5*40 = 175 px. That covers three whole star slots, the fourth star's
        // left margin and half of its width.
        double fullCount = Math.floor(score);
        double partialWidth = (gap + gap + starWidth) * fullCount + gap + (score - fullCount) * starWidth;
        partialStars.measure(MeasureSpec.makeMeasureSpec((int) partialWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(fullHeight, MeasureSpec.EXACTLY));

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
