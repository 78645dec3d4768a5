/*
 * Stores serialized beacons in a named SQLite table and caps the table's size. Each batch is
 * inserted row by row. If any insert reports a change, the table is trimmed to the newest
 * maxBeacons rows by timestamp. The database is opened writable once in the constructor, and every
 * later save uses that same handle.
 */
package app.telemetry;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import R6.Log2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class BeaconStore {
    public final SQLiteDatabase database;
    public final int maxBeacons;
    public final BeaconPolicy.Factory policy;
    public final String tableName;

    public BeaconStore(BeaconDatabaseHelper beaconDatabaseHelper, String tableName, BeaconPolicy.Factory policy, int maxBeacons) {
        this.policy = policy;
        this.database = beaconDatabaseHelper.getWritableDatabase();
        this.maxBeacons = maxBeacons;
        this.tableName = tableName;
    }

    public final void saveBeacons(ArrayList<SerializedBeacon> beaconList) throws IOException {
        if (beaconList.isEmpty()) {
            return;
        }

        boolean bool = false;
        Iterator<SerializedBeacon> beaconIterator = beaconList.iterator();
        while (beaconIterator.hasNext()) {
            // The non-short-circuit |= makes sure every beacon is inserted, even after an earlier
            // insert has already returned true.
            bool |= BeaconDatabaseHelper.insertBeacon(this.database, this.tableName, beaconIterator.next());
        }
        if (bool) {
            int version = BeaconDatabaseHelper.databaseVersion;
            String tableName = this.tableName;
            // Keep only the newest maxBeacons rows.
            StringBuilder query = new StringBuilder();
            query.append("DELETE FROM ").append(tableName);
            query.append(" WHERE ROWID IN (SELECT ROWID FROM ").append(tableName);
            // LIMIT -1 removes SQLite's row limit, so the subquery selects every row after the
            // first maxBeacons; with maxBeacons 100 and 130 rows, 30 rows are deleted.
            query.append(" ORDER BY timestamp DESC LIMIT -1 OFFSET ").append(this.maxBeacons);
            query.append(")");
            SQLiteStatement statement = this.database.compileStatement(query.toString());
            int rowsDeleted = statement.executeUpdateDelete();
            statement.close();
            Log2.log(1, rowsDeleted, "Dropped %d old beacons from db.");
        }
        beaconList.isEmpty();
    }
}
