/*
 * create hands out the registrar's b executor and ignores the container; a small hash-combining
 * helper sits alongside.
 */
package app.executors;

import app.components.DependencyContainer;
import app.components.InstanceFactory;

import com.google.firebase.concurrent.ExecutorsRegistrar;

/** Provides one of the registrar's scheduled executor services. */
public final class BackgroundExecutorProvider implements InstanceFactory {

  /**
   * Adds the seed to the float's hash and multiplies: 0.0f hashes to 0, so seed 3 and multiplier
   * 31 give 93.
   */
  public static int combineFloatHash(float value, int seed, int multiplier) {
    return (Float.hashCode(value) + seed) * multiplier;
  }

  @Override
  public Object create(DependencyContainer container) {
    return ExecutorsRegistrar.b.get();
  }
}
