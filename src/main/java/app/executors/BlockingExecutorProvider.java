package app.executors;

import app.components.DependencyContainer;
import app.components.InstanceFactory;
import app.tasks.FailureListener;

import com.google.firebase.concurrent.ExecutorsRegistrar;

/** Provides one of the registrar's scheduled executor services. */
public final class BlockingExecutorProvider implements InstanceFactory, FailureListener {

  /**
   * The DI container calls this to get the instance; the container argument is not used.
   */
  @Override
  public Object create(DependencyContainer container) {
    // Each call returns whatever the registrar's lazy provider yields at that moment.
    return ExecutorsRegistrar.a.get();
  }

  @Override
  public void onFailure(Exception exception) {
    // Failures are ignored.
  }
}
