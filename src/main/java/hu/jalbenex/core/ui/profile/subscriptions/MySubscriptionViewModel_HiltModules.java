/*
 * Holds two Dagger modules for the my-subscription ViewModel: BindsModule in the ViewModel
 * component and KeyModule in the activity-retained component. Both are empty here.
 */
package hu.jalbenex.core.ui.profile.subscriptions;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = MySubscriptionViewModel.class)
public final class MySubscriptionViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
