package app.executors;

import app.components.DependencyContainer;
import app.components.InstanceFactory;
import app.navigation.ActionDirections;
import app.navigation.CoroutineScopeRef;
import app.navigation.Navigator;
import app.ui.common.CoroutineUtils;

import com.google.firebase.concurrent.ExecutorsRegistrar;

/** Provides one of the registrar's scheduled executor services. */
public final class LightweightExecutorProvider implements InstanceFactory {

  /**
   * Wraps the raw action id in ActionDirections and navigates with it. extras may be null, as
   * every caller here passes.
   */
  public static void dispatch(int actionId, CoroutineScopeRef coroutineScopeRef, Navigator.Extras extras) {
    CoroutineUtils.navigate(coroutineScopeRef, new ActionDirections(actionId), extras);
  }

  @Override
  public Object create(DependencyContainer container) {
    // The container argument is not used; the executor comes from the registrar's lazy provider.
    return ExecutorsRegistrar.c.get();
  }
}
