/*
 * Reports whether an operation succeeded as a single flag.
 */
package app.net;

public interface ResultCallback {
    void onResult(boolean success);
}
