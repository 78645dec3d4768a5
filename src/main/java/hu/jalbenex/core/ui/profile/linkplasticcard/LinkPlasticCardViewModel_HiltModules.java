/*
 * Groups two Dagger modules tied to LinkPlasticCardViewModel through OriginatingElement:
 * BindsModule, installed in ActivityRetainedComponent, and KeyModule, installed in
 * SingletonComponent. Neither module declares any binding here.
 */
package hu.jalbenex.core.ui.profile.linkplasticcard;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LinkPlasticCardViewModel.class
)
public final class LinkPlasticCardViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
