/*
 * Writes a fixed mid object holding cls and mth as null and icm as false, placed between
 * beginObject and endObject.
 */
package app.telemetry;

import U6.JsonWriter;

import java.io.IOException;

public final class StackFrameMarker extends BaseEvent {
    @Override
    public final void writeFields(JsonWriter writer) throws IOException {
        writer.name("mid");
        writer.beginObject();
        writer.name("cls");
        writer.nullValue();
        writer.name("mth");
        writer.nullValue();
        writer.name("icm");
        writer.booleanValue(false);
        writer.endObject();
    }

    protected StackFrameMarker() {
        super(null, null, null);
    }
}
