package app.zenvivex.render;

/**
 * An event a component handles, kept by event type.
 */
public class EventAction {
}
