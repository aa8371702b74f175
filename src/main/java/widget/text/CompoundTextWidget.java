/*
 * Text widget that can show an image as a compound drawable on one side of its text and swap in
 * highlight text and background colors. dq collects attributes, j() applies the highlight colors
 * and nh() applies d and either bx or j, with flag x choosing gradient or solid in both. p()
 * clears and loads the image from a local drawable resource or through ImageManager, whose bitmap
 * callback wraps it in a BitmapDrawable and places it via applyDrawable on the side named by
 * direction.
 */
package widget.text;

import policy.PolicyUrls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import com.bytedance.adsdk.ugeno.widget.text.OooO0O0_2;
import com.bytedance.adsdk.ugeno.widget.text.OooO0OO_2;

import loader.ImageLoader;
import engine.ImageManager;

import util.ColorParser;
import util.DimensionParser;

public final class CompoundTextWidget extends OooO0OO_2 {

    public String imageUrl;

    public int highlightTextColor;
    public boolean hasTextColor;
    public int backgroundColor;
    public ColorParser.GradientSpec gradientSpec;
    public boolean hasBackground;
    public String direction = "row";

    public CompoundTextWidget(Context e) {
        super(e);
    }

    @Override
    public void dq(String attribute, String value) {
        super.dq(attribute, value);

        switch (attribute) {
            case "image":
                imageUrl = value;
                break;
            case "direction":
                direction = value;
                break; // compound drawable direction
            case "highlightTextColor":
            case "highlightedTextColor": {
                hasTextColor = true;
                highlightTextColor = ColorParser.parseColor(value);
                break;
            }
            case "highlightBackgroundColor": {
                // Values starting with "linear-gradient" are parsed as a gradient and set x; any
                // other value, including empty, is parsed as a solid color.
                if (!TextUtils.isEmpty(value) && value.startsWith("linear-gradient")) {
                    x = true;
                    gradientSpec = ColorParser.parseGradient(value);
                } else {
                    backgroundColor = ColorParser.parseColor(value);
                    x = false;
                }
                // Set on both branches so j() and nh() apply a background once any highlight
                // background was given.
                hasBackground = true;
                break;
            }

        }
    }

    // override
    @Override
    public void j() {
        super.j();
        if (hasTextColor) {
            ((OooO0O0_2) ia).setTextColor(highlightTextColor);
        }
        if (hasBackground) {
            if (x) {
                dq(gradientSpec);
            } else {
                ox(backgroundColor);
            }
        }
    }

    // override
    @Override
    public void nh() {
        super.nh();
        if (hasTextColor) {
            ((OooO0O0_2) ia).setTextColor(d);
        }
        if (hasBackground) {
            if (x) {
                // Uses the same x flag as j(), so the gradient-or-solid choice here follows the
                // highlight attribute.
                dq(bx);
            } else {
                ox(j);
            }
        }
    }

    @Override
    public void p() {
        super.p();
        loadImage();
        ((OooO0O0_2) ia).setGravity(Gravity.CENTER);
    }

    public final void applyDrawable(Drawable drawable) {
        if (drawable == null) return;

        var dir=-1;
        // Slot codes: "row" and any unmatched value draw on the left, "row_reverse" on the right,
        // "column" on top, "column_reverse" at the bottom.
        switch (direction) {
            case "column_reverse": dir=2; break;
            case "column": dir=1; break;
            case "row_reverse": dir=0; break;
            case "row": dir=3; break;
        }

        switch (dir) {
            case 0:
                ((OooO0O0_2) ia).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 1:
                ((OooO0O0_2) ia).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case 2:
                ((OooO0O0_2) ia).setCompoundDrawablesWithIntrinsicBounds(null, null, null ,drawable);
                break;
            case 3:
            default:
                ((OooO0O0_2) ia).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
        }
    }

    public final void loadImage() {
        if (TextUtils.isEmpty(imageUrl)) return;
        ((OooO0O0_2) ia).setCompoundDrawables(null,null,null,null);
        if (imageUrl.startsWith("local://")) {
            try {
                var assetSrc = imageUrl.replace("local://", "");
                int id = PolicyUrls.getDrawableId(s_3, assetSrc);
                Drawable drawable = s_3.getDrawable(id);
                applyDrawable(drawable);
            } catch (Throwable ignored) {
            }
        } else {
            // Other URLs go to ImageManager's loader with a callback holding this widget.
            ImageManager.getInstance().delegate.load(ig_3, imageUrl, new ImageLoadCallback(this));
        }

    }

    private final class ImageLoadCallback implements ImageLoader.BitmapCallback {
        private final CompoundTextWidget widget;

        public ImageLoadCallback(CompoundTextWidget widget) {
            this.widget = widget;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            if (bitmap == null)
                return;
            // Null bitmaps are dropped; others are wrapped and applied by a task passed to
            // DimensionParser.runOnMain rather than in this callback.
            DimensionParser.runOnMain(new DrawBitmapTask(this, bitmap));
        }

        private final class DrawBitmapTask implements Runnable {
            private final Bitmap bitmap;
            private final ImageLoadCallback callback;

            public DrawBitmapTask(ImageLoadCallback callback, Bitmap bitmap) {
                this.callback = callback;
                this.bitmap = bitmap;
            }

            @Override
            public void run() {
                // Built with the widget's context resources so the drawable uses that context's
                // display metrics.
                Drawable bitmapDrawable = new BitmapDrawable(contextOf(callback.widget).getResources(), bitmap);
                callback.widget.applyDrawable(bitmapDrawable);
            }
        }
    }

    public static Context contextOf(CompoundTextWidget w){
        return w.s_3;
    }
}
