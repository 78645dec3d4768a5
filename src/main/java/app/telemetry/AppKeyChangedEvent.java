/*
 * Renders a fixed JSON-like text in which oldAppKey and newAppKey are both the quoted word null;
 * it holds no fields.
 */
package app.telemetry;

public final class AppKeyChangedEvent {
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppKeyChangedEvent{");
        sb.append("\"oldAppKey\":").append("\"").append("null").append("\"");
        sb.append(",\"newAppKey\":").append("\"").append("null").append("\"");
        sb.append("}");
        return sb.toString();
    }
}
