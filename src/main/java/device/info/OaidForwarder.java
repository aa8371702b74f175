package device.info;

import com.bytedance.bdtracker.OooO0OO_2;

import java.util.Map;

/*
 * OAID callback adapter that forwards OAID data to the tracker's message loop.
 */
public final class OaidForwarder implements OaidListener {
    public final OooO0OO_2 host;

    public OaidForwarder(OooO0OO_2 host) {
        this.host = host;
    }

    /**
     * A null map or an existing "oaid" value in the header means nothing is sent; the map itself
     * becomes the message payload.
     */
    @Override
    public final void forwardOaid(Map<String, String> oaid) {
        // Only forward when the header exists and does not carry an OAID yet
        if (host.OooO.OooOOOo() != null && host.OooO.OooOOOo().opt("oaid") == null && oaid != null) {
            host.OooOO0.obtainMessage(17, oaid).sendToTarget();
        }
    }
}
