/*
 * Turns bytes into lower-case hex text by looking up each 4-bit half in a 16-character table.
 */
package common;

public final class HexUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Lower-case hex, two characters per byte.
     */
    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The shift sign-extends a negative byte, and & 0xF keeps only the high half. Byte
            // 0xA5 (-91) gives index 10, 'a', then 5, so the result is "a5".
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }
}
