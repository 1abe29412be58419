// Stand-in for the Mintegral SDK's SQLite database: the one helper on the SDK's context, holding the table
// of stored loop units that r reads and writes.
package com.mintegral.msdk.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class i extends SQLiteOpenHelper {
    private static i instance;

    private i(Context context) {
        super(context, "mintegral.db", null, 1);
    }

    public static synchronized i a(Context context) {
        if (instance == null) {
            instance = new i(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE loop_unit (unit_id TEXT PRIMARY KEY, placement_id TEXT, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
