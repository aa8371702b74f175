/*
 * Opens the monitor_events.db SQLite database at schema version 1 and creates its events table,
 * into which DbWriter inserts name and timestamp rows.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DbHelper extends SQLiteOpenHelper {
    public static final String TABLE_EVENTS = "events";

    public DbHelper(Context context) {
        super(context, "monitor_events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this statement harmless if the table is already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_EVENTS
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
