package parser;

/**
 * A number attribute, or the default when it is missing or unreadable.
 */
public final class FloatAttrParser {

    public static float parseFloat(float defaultValue, String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
