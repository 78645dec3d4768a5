/*
 * Carries a single until value, which the no-arg constructor sets to 0, and prints it unquoted,
 * for example DisableAgentEvent{"until":0}.
 */
package app.telemetry;

public final class DisableAgentEvent {
    public final long until;

    public DisableAgentEvent() {
        this(0L);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DisableAgentEvent{");
        sb.append("\"until\":").append(this.until);
        sb.append("}");
        return sb.toString();
    }

    public DisableAgentEvent(long until) {
        this.until = until;
    }
}
