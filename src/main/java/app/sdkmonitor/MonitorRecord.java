/*
 * Holds one monitor record; id, retryCount and timestamp are set only when a row is read back from
 * the store.
 */
package app.sdkmonitor;

public final class MonitorRecord {
    public long id;
    public String key;
    public byte[] data;
    public int retryCount;
    public long timestamp;

    public MonitorRecord() {
    }

    public MonitorRecord(String key, byte[] data) {
        this.key = key;
        this.data = data;
    }
}
