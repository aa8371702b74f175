package app.storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.database.DbHelper;
import app.model.EventRecord;

/**
 * Writes event records into the events table of DbHelper's database.
 */
public final class DbWriter {

    /**
     * Returns the new row id, or -1 when there is no database or the insert fails.
     */
    public long insert(SQLiteDatabase database, EventRecord record) {
        if (database == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put("name", record.name);
        values.put("timestamp", record.timestamp);
        return database.insert(DbHelper.TABLE_EVENTS, null, values);
    }
}
