/*
 * Callback that receives the OAID values as a map from names to strings.
 */
package device.info;

import java.util.Map;

public interface OaidListener {
    void forwardOaid(Map<String, String> oaid);
}
