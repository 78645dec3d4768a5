/*
 * Telemetry entry that writes a single "text" member holding its text field. The protected
 * constructor passes null for all three base-class values.
 */
package app.telemetry;

import app.telemetry.json.JsonWriter;

public final class TextBeaconPayload extends TelemetryEntry {
    public String text;

    @Override
    public final void write(JsonWriter writer) {
        writer.name("text");
        writer.value(this.text);
    }

    protected TextBeaconPayload() {
        super(null, null, null);
    }
}
