/*
 * Holds one process-wide on/off flag that any thread can read without locking.
 */
package app.config;

import app.net.NetRequestDefinition;

public final class GlobalFlags implements NetRequestDefinition {

    public static volatile boolean enabled;
}
