/*
 * Pairs a monotonic uptime reading with a wall-clock epoch reading, so one moment can be expressed
 * on both clocks.
 */
package app.telemetry;

import android.os.SystemClock;

public final class TimestampPair {
    public final long epochTimeMillis;
    public final long uptimeMillis;

    public TimestampPair() {
        // The two clocks are read back to back, uptime first, so the pair describes nearly the
        // same instant.
        this.uptimeMillis = SystemClock.uptimeMillis();
        this.epochTimeMillis = System.currentTimeMillis();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ uptimeMillis=").append(this.uptimeMillis);
        sb.append(", epochTimeMillis=").append(this.epochTimeMillis);
        sb.append("]");
        return sb.toString();
    }

    public TimestampPair(long uptimeMillis, long epochTimeMillis) {
        this.uptimeMillis = uptimeMillis;
        this.epochTimeMillis = epochTimeMillis;
    }
}
