package monitorconfig;

import java.util.List;

import app.sdkmonitor.SdkMonitor;

/**
 * Report settings of one SDK monitor: the throttle intervals (the largest one counts) and whether
 * each pick from the URL list moves on to the next URL.
 */
public final class MonitorConfig {
    public long reportInterval;
    public long minReportInterval;
    public long serverReportInterval;
    public boolean rotateUrls;

    /**
     * Where and how often a monitor's records are sent.
     */
    public static class ReportSender extends SdkMonitor.BaseSender {
        public final String sdkKey;
        public final List<String> urls;
        public final int maxRetryCount;
        public final long retryInterval;
        public String overrideUrl;

        public ReportSender(String sdkKey, List<String> urls, int maxRetryCount, long retryInterval) {
            this.sdkKey = sdkKey;
            this.urls = urls;
            this.maxRetryCount = maxRetryCount;
            this.retryInterval = retryInterval;
        }

        public int getMaxRetryCount() {
            return maxRetryCount;
        }

        public long getRetryInterval() {
            return retryInterval;
        }

        public List<String> getUrls() {
            return urls;
        }

        public String getOverrideUrl() {
            return overrideUrl;
        }
    }

    public static class ReportListener implements SdkMonitor.Listener {
        public final String sdkKey;
        public final MonitorConfig settings;

        public ReportListener(String sdkKey, MonitorConfig settings) {
            this.sdkKey = sdkKey;
            this.settings = settings;
        }
    }
}
