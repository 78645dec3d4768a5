// Stand-in for the Rive Android runtime (its native library cannot run on this host): something a view plays
// (an animation or a state machine).
package app.rive.runtime.kotlin.core;

public interface PlayableInstance {
}
