/*
 * Lazily created singleton that keeps a database and a writer, both assigned by callers, and
 * routes event records to that writer.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import app.storage.DbWriter;

import app.model.EventRecord;

public final class DatabaseHolder {
    public DbWriter writer;
    public SQLiteDatabase database;
    public static volatile DatabaseHolder instance;

    public static DatabaseHolder getInstance() {
        if (instance == null) {
            synchronized (DatabaseHolder.class) {
                if (instance == null) {
                    instance = new DatabaseHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Drops the record while writer is null; database is passed as is, even if unset.
     */
    public final synchronized void saveRecord(EventRecord record) {
        if (writer != null) {
            writer.insert(database, record);
        }
    }
}
