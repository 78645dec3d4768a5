/*
 * Groups two Dagger modules for SelectFuelAmountOptionsViewModel: BindsModule, installed in
 * ViewModelComponent, and KeyModule, installed in SingletonComponent. Neither one declares a
 * binding in its body.
 */
package hu.jalbenex.core.ui.pap.selectfuelamount.options;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SelectFuelAmountOptionsViewModel.class
)
public final class SelectFuelAmountOptionsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
