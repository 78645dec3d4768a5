/*
 * Keeps one reusable AnimationState per target. updateState writes seven animation parameters into
 * it and passes it to resolve, which returns the fallback here; subclasses can override resolve to
 * compute a value.
 */
package app.animation;

import animationvalues.AnimationValue;

public class AnimationTarget<T> {
    public final T fallback;
    public final AnimationState<T> state;

    public AnimationTarget() {
        this.state = new AnimationState<>();
        this.fallback = null;
    }

    public AnimationTarget(AnimationValue fallback) {
        this.state = new AnimationState<>();
        this.fallback = (T) fallback;
    }

    public T resolve(AnimationState<T> state) {
        return this.fallback;
    }

    /**
     * The shared state is overwritten in place, so any reference to state sees the new values
     * after each call.
     */
    public final T updateState(float progress, float elapsed, T source, T target,
                               float velocity, float overshoot, float distanceThreshold) {
        AnimationState<T> state = this.state;
        state.progress = progress;
        state.elapsed = elapsed;
        state.source = source;
        state.target = target;
        state.velocity = velocity;
        state.overshoot = overshoot;
        state.distanceThreshold = distanceThreshold;
        return resolve(state);
    }
}
