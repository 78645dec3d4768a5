/*
 * Writes two fixed fields, metricName as JSON null and val as 0, and passes null for all three
 * base-event constructor arguments.
 */
package app.telemetry;

import U6.JsonWriter;

import java.io.IOException;

public final class NamedValueMetric extends BaseEvent {
    @Override
    public final void writeFields(JsonWriter jsonWriter) throws IOException {
        jsonWriter.name("metricName");
        jsonWriter.nullValue();
        jsonWriter.name("val");
        jsonWriter.longValue(0L);
    }

    protected NamedValueMetric() {
        super(null, null, null);
    }
}
