package app.executors;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigator;
import app.ui.common.CoroutineUtils;

import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import java.util.concurrent.ScheduledExecutorService;

/** Provides one of the registrar's scheduled executor services. */
public final class LightweightExecutorProvider implements ComponentFactory<Object> {

  /**
   * Wraps the raw action id in ActionDirections and navigates with it. extras may be null, as
   * every caller here passes.
   */
  public static void dispatch(int actionId, NavController coroutineScopeRef, Navigator.Extras extras) {
    CoroutineUtils.navigate(coroutineScopeRef, new ActionOnlyNavDirections(actionId), extras);
  }

  @Override
  public Object create(ComponentContainer container) {
    // The registrar's lightweight executor (its lazy provider is private to Firebase's package).
    return container.get(Qualified.qualified(Lightweight.class, ScheduledExecutorService.class));
  }
}
