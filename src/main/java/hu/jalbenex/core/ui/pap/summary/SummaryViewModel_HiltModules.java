/*
 * Holds two Hilt modules for SummaryViewModel: an empty binds module scoped to ViewModelComponent
 * and an empty key module installed in SingletonComponent.
 */
package hu.jalbenex.core.ui.pap.summary;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
   topLevelClass = SummaryViewModel.class
)
public final class SummaryViewModel_HiltModules {
   /**
    * Declares no bindings; installed once per ViewModel scope.
    */
   @Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
   }

   /**
    * Declares no provisions; installed in the app-wide singleton component.
    */
   @Module
   @InstallIn({SingletonComponent.class})
   public static final class KeyModule {
   }
}
