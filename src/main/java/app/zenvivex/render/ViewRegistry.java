/*
 * Fills a static map from template node type names to ViewFactory constructors when the class
 * loads. A node's "type" string, as TemplateParser reads it, selects the factory that creates its
 * component. Keys are case-sensitive, and a type not in the map gives null from get.
 */
package app.zenvivex.render;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.ui.progress.ProgressComponent;
import app.ui.scroll.ScrollComponent;
import app.widget.edit.EditWidget;
import policy.PolicyUrls;
import widget.dislike.DislikeWidget;
import widget.image.LocalImageWidget;
import widget.text.CompoundTextWidget;
import zenvivex.frame.FrameContainer;
import zenvivex.rating.RatingView;

/**
 * The component factory for each template node type.
 */
public final class ViewRegistry {

    public static final Map<String, ViewFactory> views = new HashMap<>();

    static {
        views.put("FrameLayout", FrameContainer::new);
        views.put("ScrollLayout", ScrollComponent::new);
        views.put("Text", CompoundTextWidget::new);
        // Image maps to the nested LocalImage subclass rather than to LocalImageWidget itself, so
        // image sources are resolved against the app's drawables.
        views.put("Image", LocalImage::new);
        views.put("RatingBar", RatingView::new);
        views.put("ProgressBar", ProgressComponent::new);
        views.put("Input", EditWidget::new);
        views.put("Dislike", DislikeWidget::new);
    }

    /**
     * An image from the app's drawables: its source is a drawable name.
     */
    static final class LocalImage extends LocalImageWidget {
        LocalImage(Context context) {
            super(context);
        }

        @Override
        public String resolveLocalPath(String assetsSrc) {
            // A source is kept only when getDrawableId finds a drawable of that name (a non-zero
            // id). An unknown name gives 0, so null is returned.
            return PolicyUrls.getDrawableId(s_3, assetsSrc) != 0 ? assetsSrc : null;
        }
    }
}
