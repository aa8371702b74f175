package app.zenvivex.render;

/**
 * Receives the clicks of a rendered template.
 */
public interface ClickListener {
}
