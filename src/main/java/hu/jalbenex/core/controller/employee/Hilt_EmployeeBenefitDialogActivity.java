/*
 * Connects EmployeeBenefitDialogActivity to Hilt. The constructor registers a listener that
 * injects the activity from its activity component once a context is available. componentManager()
 * builds that component's manager lazily and only once. The same manager serves injection,
 * onCreate's saved-state holder setup and generatedComponent(). ViewModels come from Hilt's
 * activity factory wrapping the default one, and onDestroy clears the saved-state holder.
 */
package hu.jalbenex.core.controller.employee;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hilt base for EmployeeBenefitDialogActivity: injects it once its context is available. */
public abstract class Hilt_EmployeeBenefitDialogActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder savedStateHandleHolder;
  public volatile ActivityComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  public Hilt_EmployeeBenefitDialogActivity() {
    addOnContextAvailableListener(context -> {
      // The flag stops a later context-available callback from injecting the fields a second time.
      if (!injected) {
        injected = true;
        ((EmployeeBenefitDialogActivity_GeneratedInjector) generatedComponent())
            .injectEmployeeBenefitDialogActivity((EmployeeBenefitDialogActivity) this);
      }
    });
  }

  @Override
  @CallSuper
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only an application with a generated Hilt component supplies the saved-state holder;
    // otherwise the field stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on lock with the volatile field means one manager is created even
    // when two threads ask at once.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
