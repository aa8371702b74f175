package binding;

/**
 * Binds a template's data to the components of one render.
 */
public class DataBinder {
}
