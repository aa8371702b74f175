/*
 * Runs as a background thread that moves monitor records from an in-memory queue into the shared
 * LogStore, then delivers stored records one at a time through the SdkMonitor registered under
 * each record's key. Each loop pass flushes one queued record and tries one stored record. When
 * neither produced work, the thread sleeps on lock for waitTime, and wakeUp() cuts that sleep
 * short. lastId is a scan cursor over stored ids, and its reset to -1 also gates the periodic
 * cleanup. Every step checks the shared stopped flag and exits early once it is set.
 */
package app.sdkmonitor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import monitorconfig.MonitorConfig;

import switches.SwitchConfig;
import switches.SwitchRegistry;

public final class LogSender extends Thread {
    public final Context context;
    public final MonitorManager manager;
    /**
     * Shared with MonitorManager.pending; every access synchronizes on this list.
     */
    public final LinkedList<MonitorRecord> queue;
    public final AtomicBoolean stopped;
    public final LogStore store;
    /**
     * Monitor for wait/notify between run() and wakeUp().
     */
    public final Object lock = new Object();
    /**
     * -1 means no scan is in progress, 0 restarts from the first stored record, and any other
     * value is the id last visited.
     */
    public long lastId = -1;
    /**
     * Starting at 0 lets the first idle sendNext() run cleanup right away.
     */
    public long lastCleanupTime = 0;
    /**
     * Milliseconds run() sleeps when idle; 0 means wait until woken.
     */
    public long waitTime = 120000L;
    public int urlIndex;
    private boolean wakeUpPending;

    public LogSender(Context context, MonitorManager monitorManager, LinkedList<MonitorRecord> queue, AtomicBoolean stopped) {
        super("LogSender");
        this.manager = monitorManager;
        this.context = context;
        this.queue = queue;
        this.stopped = stopped;
        // Double-checked creation of the LogStore singleton, so every sender works on the same
        // store.
        if (LogStore.instance == null) {
            synchronized (LogStore.class) {
                if (LogStore.instance == null) {
                    LogStore.instance = new LogStore(context);
                }
            }
        }
        this.store = LogStore.instance;
    }

    public static boolean trySend(SdkMonitor monitor, String key, byte[] data) {
        // Null or empty data, or an empty key, yields false without calling send.
        if (data != null && data.length > 0 && !TextUtils.isEmpty(key)) {
            return monitor.send(key, data);
        }
        return false;
    }

    public final void wakeUp() {
        synchronized (this.lock) {
            // Kept for a sender that is not waiting yet, so the wake is not lost.
            this.wakeUpPending = true;
            this.lock.notify();
        }
    }

    public final boolean isStopped() {
        return this.stopped.get();
    }

    // Moves one pending record into the store; returns whether more are pending
    public final boolean flushPending() {
        if (isStopped()) {
            return false;
        }
        MonitorRecord poll;
        boolean hasMore;
        synchronized (this.queue) {
            // Checked again inside the lock because stop may have been set while this thread
            // waited for it.
            if (isStopped()) {
                return false;
            }
            if (this.queue.isEmpty()) {
                poll = null;
            } else {
                poll = this.queue.poll();
            }
            // Measured under the lock before the insert, so it reflects the queue at poll time.
            hasMore = !this.queue.isEmpty();
        }
        try {
            // An insert result of Long.MAX_VALUE is handled the same way as SQLiteFullException.
            if (poll != null && this.store.insert(poll.key, poll.data) >= Long.MAX_VALUE) {
                this.store.handleDiskFull();
            }
        } catch (SQLiteFullException e) {
            this.store.handleDiskFull();
        }
        return hasMore;
    }

    /**
     * Handles at most one stored record per call. The steps are optional cleanup, the global
     * switch, fetching the next id above lastId, throttling and backoff checks, delivery, and the
     * store update. Returns false only when there was nothing to do or sending is switched off; a
     * record that was skipped still returns true, so run() loops without sleeping.
     */
    public final boolean sendNext() {
        boolean emptyData = false;
        if (isStopped()) {
            return false;
        }
        // Old records are purged at most every ten minutes, after which the scan restarts from the first record
        if (this.lastId < 0 && System.currentTimeMillis() - this.lastCleanupTime > 600000L) {
            this.lastId = 0;
            if (!isStopped()) {
                ConcurrentHashMap monitors = this.manager.monitors;
                LogStore logStore = this.store;
                if (!(monitors == null || monitors.isEmpty())) {
                    for (Object item : monitors.keySet()) {
                        String str = (String) item;
                        if (isStopped()) {
                            break;
                        }
                        SdkMonitor sdkMonitor = (SdkMonitor) monitors.get(str);
                        if (!(sdkMonitor == null || sdkMonitor.config == null)) {
                            // Each registered monitor's records are cleaned with its own max retry
                            // count and a 604800000 ms (7 day) age. A final pass with -1,
                            // 864000000 ms (10 days) and no key follows.
                            logStore.cleanup(((MonitorConfig.ReportSender) sdkMonitor.config).getMaxRetryCount(), 604800000L, str);
                        }
                    }
                }
                logStore.cleanup(-1, 864000000L, null);
            }
            this.lastCleanupTime = System.currentTimeMillis();
        }
        // With the default checker this always fails, so nothing is sent and the thread sleeps 2
        // minutes between checks.
        if (!MonitorSwitch.checker.check(this.context)) {
            this.waitTime = 120000L;
            return false;
        }
        LogStore logStore = this.store;
        long afterId = this.lastId;
        MonitorRecord record;
        synchronized (logStore) {
            if (!logStore.isReady()) {
                record = null;
            } else {
                Cursor cursor = null;
                record = null;
                try {
                    // Fetches the single row with the smallest _id above afterId. Column 3 is read
                    // but discarded.
                    cursor = logStore.database.query("queue", LogStore.queueColumns, "_id > ?",
                            new String[]{String.valueOf(afterId)}, null, null, "_id ASC", "1");
                    if (cursor.moveToNext()) {
                        record = new MonitorRecord();
                        record.id = cursor.getLong(0);
                        record.data = cursor.getBlob(1);
                        record.key = cursor.getString(2);
                        cursor.getLong(3);
                        record.retryCount = cursor.getInt(4);
                        record.timestamp = cursor.getLong(5);
                    }
                } catch (Exception e) {
                    e.toString();
                } finally {
                    LogStore.closeCursor(cursor);
                }
            }
        }
        // An empty result ends the scan. If the scan started from 0 and the store is empty, the
        // thread waits until woken. If it started from -1 (cleanup not yet due), it sleeps 120000
        // ms. Otherwise lastId drops to -1 and the next call rescans from the start.
        if (record == null) {
            if (this.lastId == 0 && this.store.count() == 0) {
                this.waitTime = 0;
                return false;
            }
            if (this.lastId == -1) {
                this.waitTime = 120000L;
            }
            this.lastId = -1;
            return false;
        }
        // Keeps lastId strictly increasing so the next query always moves past this record.
        if (this.lastId >= record.id) {
            this.lastId++;
        } else {
            this.lastId = record.id;
        }
        boolean success;
        SdkMonitor sdkMonitor = null;
        MonitorConfig.ReportSender reportSender = null;
        if (record.data != null && record.data.length > 0) {
            SdkMonitor found = (SdkMonitor) this.manager.monitors.get(record.key);
            // A record whose key has no registered monitor stays in the store untouched and is
            // revisited on a later scan.
            if (found == null) {
                return true;
            }
            SdkMonitor.Callback callback = found.config;
            SdkMonitor.Listener listener = found.listener;
            long currentTimeMillis = System.currentTimeMillis();
            MonitorConfig.ReportSender sender = (MonitorConfig.ReportSender) callback;
            long retryInterval = sender.getRetryInterval();
            sdkMonitor = found;
            reportSender = sender;
            boolean removeSwitch = false;
            if (listener != null) {
                MonitorConfig.ReportListener reportListener = (MonitorConfig.ReportListener) listener;
                String sdkKey = reportListener.sdkKey;
                ConcurrentHashMap<String, SwitchConfig> configs;
                if (!TextUtils.isEmpty(sdkKey) && (configs = SwitchRegistry.configs).get(sdkKey) != null) {
                    removeSwitch = configs.get(sdkKey).getRemoveSwitch();
                }
                if (!removeSwitch) {
                    MonitorConfig settings = reportListener.settings;
                    // The largest of the three intervals applies; for example, 0, 5000 and 30000
                    // give 30000. A record reached 10 s after the monitor's last report is then
                    // skipped. lastReportTime is updated before the send, whatever its outcome.
                    long interval = Math.max(Math.max(settings.reportInterval, settings.minReportInterval), settings.serverReportInterval);
                    if (interval > 0 && currentTimeMillis - sdkMonitor.lastReportTime < interval) {
                        return true;
                    }
                    sdkMonitor.lastReportTime = System.currentTimeMillis();
                }
            }
            if (removeSwitch) {
                // Records of a removed monitor are reported as sent without sending them
                success = true;
            } else {
                // Backoff grows linearly with retries; for example, a 60000 ms interval and
                // retryCount 2 hold the record until 120000 ms after its timestamp.
                if (retryInterval > 0 && record.retryCount > 0
                        && currentTimeMillis - record.timestamp < retryInterval * record.retryCount) {
                    return true;
                }
                String lastKey = sdkMonitor.lastKey;
                List<String> urls = reportSender.getUrls();
                if (urls == null) {
                    return true;
                }
                success = false;
                try {
                    // Precedence is the override URL, then lastKey from an earlier success, then
                    // the list entry at urlIndex.
                    String overrideUrl = reportSender.getOverrideUrl();
                    if (!TextUtils.isEmpty(overrideUrl)) {
                        success = LogSender.trySend(sdkMonitor, overrideUrl, record.data);
                    } else if (TextUtils.isEmpty(lastKey)) {
                        // With rotation on, the index advances before every pick. With 2 URLs and
                        // index 1 it becomes 2, which is out of range and wraps to 0.
                        if (listener != null && ((MonitorConfig.ReportListener) listener).settings.rotateUrls) {
                            this.urlIndex++;
                        }
                        String url;
                        if (urls.size() <= this.urlIndex || this.urlIndex < 0) {
                            this.urlIndex = 0;
                            url = urls.get(0);
                        } else {
                            url = urls.get(this.urlIndex);
                        }
                        success = LogSender.trySend(sdkMonitor, url, record.data);
                        if (success) {
                            // A successful URL is pinned in lastKey and reused until a send to it
                            // fails, which clears it.
                            sdkMonitor.lastKey = url;
                        }
                    } else {
                        success = LogSender.trySend(sdkMonitor, lastKey, record.data);
                        if (!success) {
                            sdkMonitor.lastKey = "";
                        }
                    }
                } catch (Throwable th) {
                    th.toString();
                }
            }
        } else {
            success = false;
            emptyData = true;
        }
        // Stopping after delivery leaves the store row untouched.
        if (isStopped()) {
            return true;
        }
        if (emptyData) {
            // Records with no data are passed as a success with zero retry count and zero age.
            this.store.updateAfterSend(0, record.id, 0L, true);
        } else {
            long id = record.id;
            // When the store call returns true, the next wait is retryInterval × (retryCount + 1),
            // capped at 120000 ms. For example, 50000 × 3 = 150000 is capped to 120000. A
            // non-positive product keeps the previous waitTime under the same cap.
            if (this.store.updateAfterSend(reportSender.getMaxRetryCount(), id, 604800000L, success)) {
                long nextWait = reportSender.getRetryInterval() * ((long) (record.retryCount + 1));
                if (nextWait > 0) {
                    this.waitTime = nextWait;
                }
                this.waitTime = Math.min(120000L, this.waitTime);
            } else {
                this.waitTime = 120000L;
            }
        }
        return true;
    }

    @Override
    public final void run() {
        while (!isStopped()) {
            boolean hasMore = flushPending();
            if (isStopped()) {
                return;
            }
            // Either a handled record or more queued input keeps the loop going without sleeping.
            boolean busy = sendNext() || hasMore;
            if (isStopped()) {
                return;
            }
            if (!busy) {
                synchronized (this.lock) {
                    try {
                        if (this.wakeUpPending) {
                            // woken while this pass ran: the next pass takes what was queued
                        } else if (this.waitTime == 0) {
                            // A zero waitTime means the thread sleeps until wakeUp() notifies.
                            this.lock.wait();
                        } else {
                            this.lock.wait(this.waitTime);
                        }
                    } catch (InterruptedException e) {
                    }
                    // Cleared after any wait, including an interrupted one, so each wake is
                    // consumed once; the loop then rechecks stopped.
                    this.wakeUpPending = false;
                }
            }
        }
    }
}
