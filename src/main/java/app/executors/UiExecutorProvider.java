/*
 * create returns the UiExecutor singleton whatever the container holds, and a static helper
 * combines a boolean hash.
 */
package app.executors;

import app.components.DependencyContainer;
import app.components.InstanceFactory;
import app.components.LazyProvider;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;

import java.util.concurrent.ScheduledExecutorService;

/** Provides the UI executor. */
public final class UiExecutorProvider implements InstanceFactory {

  /**
   * Boolean.hashCode gives 1231 for true and 1237 for false, so seed 0, multiplier 2 and true
   * yield 2462.
   */
  public static int combineBooleanHash(int seed, int multiplier, boolean value) {
    return (Boolean.hashCode(value) + seed) * multiplier;
  }

  @Override
  public Object create(DependencyContainer container) {
    LazyProvider<ScheduledExecutorService> uiExecutor = ExecutorsRegistrar.a;
    return UiExecutor.INSTANCE;
  }
}
