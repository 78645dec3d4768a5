// Stand-in for the Rive Android runtime (its native library cannot run on this host): an event reported by a
// state machine.
package app.rive.runtime.kotlin.core;

public final class RiveEvent {
    private final String name;

    public RiveEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
