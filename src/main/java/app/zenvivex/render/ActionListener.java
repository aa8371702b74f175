package app.zenvivex.render;

/**
 * Receives the actions of a rendered template.
 */
public interface ActionListener {
}
