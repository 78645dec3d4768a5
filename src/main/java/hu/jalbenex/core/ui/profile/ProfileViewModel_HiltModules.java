package hu.jalbenex.core.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
   topLevelClass = ProfileViewModel.class
)
public final class ProfileViewModel_HiltModules {
   @dagger.Module
   @InstallIn({SingletonComponent.class})
   public abstract static class BindsModule {
   }

   @dagger.Module
   @InstallIn({ViewModelComponent.class})
   public static final class KeyModule {
   }
}
