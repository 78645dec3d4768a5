package hu.jalbenex.core.ui.performancetest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
   topLevelClass = PerformanceTestViewModel.class
)
public final class PerformanceTestViewModel_HiltModules {
   @dagger.Module
   @InstallIn({SingletonComponent.class})
   public abstract static class BindsModule {
   }

   @dagger.Module
   @InstallIn({ViewModelComponent.class})
   public static final class KeyModule {
   }
}
