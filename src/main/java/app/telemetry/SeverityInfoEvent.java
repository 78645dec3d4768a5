/*
 * Writes one field, sev, with the string info; the base event receives null for all three
 * constructor arguments.
 */
package app.telemetry;

import U6.JsonWriter;

import java.io.IOException;

public final class SeverityInfoEvent extends BaseEvent {
    @Override
    public final void writeFields(JsonWriter writer) throws IOException {
        writer.name("sev");
        writer.stringValue("info");
    }

    protected SeverityInfoEvent() {
        super(null, null, null);
    }
}
