/*
 * Groups two Dagger modules for SelectStoredCardViewModel: BindsModule is installed in Hilt's
 * ViewModelComponent and KeyModule in SingletonComponent, and neither declares any binding here.
 */
package hu.jalbenex.core.ui.pap.selectstoredcard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SelectStoredCardViewModel.class
)
public final class SelectStoredCardViewModel_HiltModules {
  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(
      SingletonComponent.class
  )
  public static final class KeyModule {
  }
}
