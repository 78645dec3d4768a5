/*
 * Groups two Hilt modules for MobilePurchaseDetailViewModel. KeyModule is installed in
 * SingletonComponent and BindsModule in ViewModelComponent, and neither declares any binding or
 * provider method.
 */
package hu.jalbenex.core.ui.profile.mobilepurchases;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = MobilePurchaseDetailViewModel.class)
public final class MobilePurchaseDetailViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
