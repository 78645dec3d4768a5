/*
 * Groups two Dagger modules for the dialog ViewModel: KeyModule, installed in SingletonComponent,
 * and abstract BindsModule, installed in ViewModelComponent. Both bodies are empty, so neither one
 * declares a binding.
 */
package hu.jalbenex.core.ui.ratemyshopping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = RateMyShoppingDialogViewModel.class
)
public final class RateMyShoppingDialogViewModel_HiltModules {
  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
