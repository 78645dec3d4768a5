/*
 * Keeps user data split into buckets for five value types, String, Long, Boolean, Double and Date,
 * all fixed in the constructor. It hands out read-only copies of every bucket.
 */
package app.telemetry;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class UserDataStore {
    public final HashMap typeBuckets;

    public UserDataStore() {
        HashMap hashMap = new HashMap();
        hashMap.put(String.class, new UserDataBucket());
        hashMap.put(Long.class, new UserDataBucket());
        hashMap.put(Boolean.class, new UserDataBucket());
        hashMap.put(Double.class, new UserDataBucket());
        hashMap.put(Date.class, new UserDataBucket());
        this.typeBuckets = hashMap;
    }

    public final Map<Class, Map<String, Object>> snapshot() {
        Map map;
        // The copies are built while holding the typeBuckets lock; they are shallow, so value
        // objects such as a Date are shared with the store.
        synchronized (this.typeBuckets) {
            HashMap hashMap = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) this.typeBuckets.entrySet()) {
                Object cls = entry.getKey();
                UserDataBucket userDataBucket = (UserDataBucket) entry.getValue();
                hashMap.put(cls, Collections.unmodifiableMap(new HashMap(userDataBucket.entries)));
            }
            map = Collections.unmodifiableMap(hashMap);
        }
        return map;
    }
}
