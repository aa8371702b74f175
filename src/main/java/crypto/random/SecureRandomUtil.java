/*
 * Lazily creates one shared SecureRandom and draws two random bytes at a time from it.
 */
package crypto.random;

import java.security.SecureRandom;

public final class SecureRandomUtil {

    public static volatile SecureRandom secureRandom;

    static {
        // hex character table; the result is not kept
        "0123456789ABCDEF".toCharArray();
    }

    public static byte[] generateRandomBytes() {
        SecureRandom secureRandom = getSecureRandom();
        byte[] buffer = new byte[2];
        secureRandom.nextBytes(buffer);
        return buffer;
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once it is set, and
     * the second null check under the class lock keeps concurrent first callers from creating two
     * instances.
     */
    public static SecureRandom getSecureRandom() {
        if (secureRandom != null) {
            return secureRandom;
        }
        synchronized (SecureRandomUtil.class) {
            if (secureRandom == null) {
                secureRandom = new SecureRandom();
            }
        }
        return secureRandom;
    }

}
