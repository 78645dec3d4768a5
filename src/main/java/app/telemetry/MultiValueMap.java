/*
 * Groups values into linked lists keyed by a Class; add updates both maps while holding the
 * instance lock.
 */
package app.telemetry;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

public final class MultiValueMap<K, V> {
    public final HashMap<K, LinkedList<V>> listsByKey = new HashMap<>();
    public final HashMap<K, Collection<V>> collectionsByKey = new HashMap<>();

    public final synchronized void add(Object obj, Class cls) {
        LinkedList linkedList = this.listsByKey.get(cls);
        if (linkedList == null) {
            linkedList = new LinkedList();
            this.listsByKey.put((K) cls, linkedList);
        }
        linkedList.add(obj);
        // This removal means no collectionsByKey entry outlives a change to that key's list.
        this.collectionsByKey.remove(cls);
    }
}
