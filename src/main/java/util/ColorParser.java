/*
 * Turns template colour strings into ARGB ints. Plain colours go through Color.parseColor with a
 * fallback. A gradient is read by splitting the text between its outer brackets on commas.
 */
package util;

import android.graphics.Color;

/**
 * Template colours: "#RRGGBB" / "#AARRGGBB" and "linear-gradient(90deg, #…, #…)".
 */
public final class ColorParser {

    /**
     * An unreadable colour gives transparent.
     */
    public static int parseColor(String value) {
        return parseColorOrDefault(value, Color.TRANSPARENT);
    }

    public static int parseColorOrDefault(String value, int defaultColor) {
        try {
            return Color.parseColor(value.trim());
        } catch (Exception e) {
            return defaultColor;
        }
    }

    public static GradientSpec parseGradient(String value) {
        // This uses the text between the first '(' and the last ')'. For example,
        // "linear-gradient(90deg, #FF0000, #0000FF)" splits into "90deg", " #FF0000" and "
        // #0000FF", giving an angle of 90 and two colours.
        String[] parts = value.substring(value.indexOf('(') + 1, value.lastIndexOf(')')).split(",");
        GradientSpec spec = new GradientSpec();
        int first = 0;
        if (parts[0].trim().endsWith("deg")) {
            spec.angle = Float.parseFloat(parts[0].trim().replace("deg", ""));
            first = 1;
        }
        // When no leading deg part is present, every element is a colour and the angle stays at
        // 180.
        spec.colors = new int[parts.length - first];
        for (int i = first; i < parts.length; i++) {
            spec.colors[i - first] = parseColor(parts[i]);
        }
        return spec;
    }

    public static final class GradientSpec {
        /** CSS angle in degrees: 0 runs upwards, 90 to the right (the default is 180, downwards) */
        public float angle = 180;
        public int[] colors;
    }
}
