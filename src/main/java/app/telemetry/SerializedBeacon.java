/*
 * Beacon whose payload is an already-serialized string. getPayload returns that string, and write
 * appends it to the writer unchanged; the nested Factory creates instances.
 */
package app.telemetry;

import java.io.IOException;
import java.io.Writer;

public class SerializedBeacon extends Beacon {
    public final String contents;

    public SerializedBeacon(long id, String contents) {
        super(id);
        this.contents = contents;
    }

    @Override
    public final String getPayload() {
        return this.contents;
    }

    @Override
    public final void write(Writer writer) throws IOException {
        writer.append(this.contents);
    }

    @Override
    public final String toString() {
        // The contents are placed inside braces exactly as stored, without any escaping.
        return "SerializedBeacon{\"contents\":{" + this.contents + "}}";
    }

    /**
     * The factory and its method are not final, so a subclass can change how beacons are built.
     */
    public static class Factory {
        public SerializedBeacon create(long id, String contents) {
            return new SerializedBeacon(id, contents);
        }
    }
}
