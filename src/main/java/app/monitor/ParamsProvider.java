/*
 * Supplies an optional parameter map; getParams may return null.
 */
package app.monitor;

import androidx.annotation.Nullable;

import java.util.Map;

public interface ParamsProvider {
    @Nullable
    Map getParams();
}
