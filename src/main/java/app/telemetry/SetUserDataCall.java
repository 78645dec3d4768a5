/*
 * Prints a fixed text form and holds no state.
 */
package app.telemetry;

public final class SetUserDataCall {
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SetUserDataCall{");
        sb.append("\"key\":").append("\"").append((String) null).append("\"");
        // Unlike key, value is not quoted, which gives SetUserDataCall{"key":"null","value":null}.
        sb.append(",\"value\":").append((Object) null);
        sb.append('}');
        return sb.toString();
    }
}
