/*
 * Iterates over a copy of the deque taken under the instance lock, so later changes to items do
 * not disturb iteration.
 */
package app.telemetry;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class SnapshotQueue<T> implements Iterable<T> {
    public final ArrayDeque<T> items = new ArrayDeque<>();

    @Override
    public final synchronized Iterator<T> iterator() {
        return this.items.clone().iterator();
    }
}
