// Small working replacement for the Mintegral SDK's store of loop units: a table in i, one row per unit id.
package com.mintegral.msdk.base.db;

import android.database.Cursor;

import com.mintegral.msdk.base.entity.j;

import java.util.ArrayList;
import java.util.List;

public class r {
    private final i database;

    private r(i database) {
        this.database = database;
    }

    public static r a(i database) {
        return new r(database);
    }

    public List<j> a(int type) {
        List<j> units = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().rawQuery(
                "SELECT placement_id, unit_id FROM loop_unit WHERE type = ? ORDER BY rowid",
                new String[] {String.valueOf(type)})) {
            while (cursor.moveToNext()) {
                units.add(new j(cursor.getString(0), cursor.getString(1), type));
            }
        }
        return units;
    }

    public void a(String placementId, String unitId, int type) {
        database.getWritableDatabase().execSQL(
                "INSERT OR IGNORE INTO loop_unit (unit_id, placement_id, type) VALUES (?, ?, ?)",
                new Object[] {unitId, placementId, type});
    }

    public void a(String unitId) {
        database.getWritableDatabase().execSQL("DELETE FROM loop_unit WHERE unit_id = ?", new Object[] {unitId});
    }
}
