/*
 * Reads every transport context that at least one stored event refers to and rebuilds each row as
 * a TransportContext. joinKeyParts is a separate helper: for example, 1, 2, "k", "-", "!" gives
 * "k1-2!".
 */
package app.transport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;
import java.util.function.Function;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportContext.Builder;
import com.google.android.datatransport.runtime.util.PriorityMapping;

public final class TransportContextLoader implements Function<Object, Object> {
    public static String joinKeyParts(int first, int second, String prefix, String middle, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
        return sb.toString();
    }

    @Override
    public final Object apply(Object db) {
        SQLiteDatabase database = (SQLiteDatabase) db;
        // The join with events plus DISTINCT returns each context once, however many events point
        // to it, and skips contexts with no events.
        Cursor cursor = database.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]);
        try {
            ArrayList result = new ArrayList();
            while (cursor.moveToNext()) {
                Builder builder = TransportContext.builder();
                builder.setBackendName(cursor.getString(1));
                // The stored integer priority is mapped back to a Priority through
                // PriorityMapping.
                builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                String extras = cursor.getString(3);
                // Extras are stored as Base64 text. A null column leaves extras null, and flag 0
                // decodes with Base64.DEFAULT.
                builder.setExtras(extras == null
                        ? null
                        : Base64.decode(extras, 0));
                result.add(builder.build());
            }
            // Contexts are returned in cursor order, and an empty result gives an empty list, not
            // null.
            return result;
        } finally {
            // Closing in finally releases the cursor even when a row fails to build or decode.
            cursor.close();
        }
    }
}
