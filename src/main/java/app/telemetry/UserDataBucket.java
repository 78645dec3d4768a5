/*
 * Holds one untyped entries map; UserDataStore creates one bucket for each value type.
 */
package app.telemetry;

import java.util.HashMap;

public final class UserDataBucket<T> {
    public final HashMap entries = new HashMap();
}
