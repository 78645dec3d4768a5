/*
 * Groups two Dagger modules for the subscription activity details ViewModel: BindsModule is
 * installed in the ViewModel component and KeyModule in the activity-retained component. Neither
 * declares any bindings here.
 */
package hu.jalbenex.core.ui.profile.subscriptionactivitydetails;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SubscriptionActivityDetailsViewModel.class)
public final class SubscriptionActivityDetailsViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
