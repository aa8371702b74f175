package app.zenvivex.render;

/**
 * Render settings handed to {@link ViewTreeBuilder#setConfig}.
 */
public class ViewConfig {
}
