package app.sdkmonitor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

/**
 * SQLite queue of monitor records waiting to be sent. create_time is the insert time (for the age
 * limits), timestamp the time of the last send attempt (for the retry back-off).
 */
public final class LogStore {
    public static volatile LogStore instance;

    public static final String[] queueColumns = {"_id", "data", "type", "create_time", "retry", "timestamp"};

    public SQLiteDatabase database;

    public LogStore(Context context) {
        try {
            database = new SQLiteOpenHelper(context, "monitor_log.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS queue (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "data BLOB, type TEXT, create_time INTEGER, retry INTEGER DEFAULT 0, timestamp INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        } catch (Throwable e) {
            database = null;
        }
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public synchronized boolean isReady() {
        return database != null;
    }

    /**
     * Returns the row id, or -1 when the row could not be written. A full disk is thrown.
     */
    public synchronized long insert(String type, byte[] data) {
        if (!isReady()) {
            return -1;
        }
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("data", data);
        values.put("type", type);
        values.put("create_time", now);
        values.put("retry", 0);
        values.put("timestamp", now);
        try {
            return database.insertOrThrow("queue", null, values);
        } catch (SQLiteFullException e) {
            throw e;
        } catch (SQLException e) {
            return -1;
        }
    }

    /**
     * Drops the older half of the queue to make room.
     */
    public synchronized void handleDiskFull() {
        if (!isReady()) {
            return;
        }
        try {
            long drop = Math.max(1, count() / 2);
            database.execSQL("DELETE FROM queue WHERE _id IN (SELECT _id FROM queue ORDER BY _id ASC LIMIT ?)",
                    new Object[]{drop});
        } catch (SQLException ignored) {
        }
    }

    /**
     * Deletes rows older than maxAgeMs and, when maxRetry is not negative, rows retried more than
     * maxRetry times; only rows of type key when key is not null.
     */
    public synchronized void cleanup(int maxRetry, long maxAgeMs, String key) {
        if (!isReady()) {
            return;
        }
        String cutoff = String.valueOf(System.currentTimeMillis() - maxAgeMs);
        String where = maxRetry >= 0 ? "(create_time < ? OR retry > ?)" : "create_time < ?";
        String[] args = maxRetry >= 0 ? new String[]{cutoff, String.valueOf(maxRetry)} : new String[]{cutoff};
        if (key != null) {
            where += " AND type = ?";
            String[] withKey = new String[args.length + 1];
            System.arraycopy(args, 0, withKey, 0, args.length);
            withKey[args.length] = key;
            args = withKey;
        }
        try {
            database.delete("queue", where, args);
        } catch (SQLException ignored) {
        }
    }

    public synchronized long count() {
        if (!isReady()) {
            return 0;
        }
        try {
            return DatabaseUtils.queryNumEntries(database, "queue");
        } catch (SQLException e) {
            return 0;
        }
    }

    /**
     * A sent row is deleted. A failed row counts one more retry and is dropped once it has more
     * than maxRetry retries or is older than maxAge. Returns true when the row stays for a retry.
     */
    public synchronized boolean updateAfterSend(int maxRetry, long id, long maxAge, boolean ok) {
        if (!isReady()) {
            return false;
        }
        String[] idArg = {String.valueOf(id)};
        try {
            if (ok) {
                database.delete("queue", "_id = ?", idArg);
                return false;
            }
            long now = System.currentTimeMillis();
            SQLiteStatement statement = database.compileStatement(
                    "UPDATE queue SET retry = retry + 1, timestamp = ? WHERE _id = ?");
            int updated;
            try {
                statement.bindLong(1, now);
                statement.bindLong(2, id);
                updated = statement.executeUpdateDelete();
            } finally {
                statement.close();
            }
            int dropped = database.delete("queue", "_id = ? AND (retry > ? OR create_time < ?)",
                    new String[]{idArg[0], String.valueOf(maxRetry), String.valueOf(now - maxAge)});
            return updated > 0 && dropped == 0;
        } catch (SQLException e) {
            return false;
        }
    }
}
