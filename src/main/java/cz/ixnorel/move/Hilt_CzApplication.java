/*
 * Builds the app's singleton Hilt component when the component manager first asks for it, and
 * injects the CzApplication subclass from it. The manager holds a supplier that creates the
 * component with this application as its context module. Both generatedComponent and the injection
 * step read the component through that manager, and a flag keeps injection to one pass.
 */
package cz.ixnorel.move;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import hu.jalbenex.core.CoreApplication;

/**
 * Base of CzApplication that owns the singleton component and injects the application once,
 * before CoreApplication.onCreate reads the injected fields.
 */
public abstract class Hilt_CzApplication extends CoreApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier builds a new component each time it is called, so the manager must be the only
   * caller and keep the result.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerCzApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CzApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated or re-entrant call does nothing.
      injected = true;
      ((CzApplication_GeneratedInjector) generatedComponent()).injectCzApplication((CzApplication) this);
    }
  }
}
