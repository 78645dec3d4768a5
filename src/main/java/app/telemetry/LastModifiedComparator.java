/*
 * Orders File objects by modification time, oldest first; any argument that is not a File fails
 * with ClassCastException.
 */
package app.telemetry;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator<Object> {
    @Override
    public final int compare(Object first, Object second) {
        long lastModified = ((File) first).lastModified();
        long lastModified2 = ((File) second).lastModified();
        // Comparing explicitly avoids subtracting the two longs, whose difference could overflow
        // an int.
        if (lastModified == lastModified2) {
            return 0;
        }
        if (lastModified > lastModified2) {
            return 1;
        }
        return -1;
    }
}
