/*
 * Groups the two Hilt modules for PartnerOfferDetailViewModel: an empty binds module in
 * ViewModelComponent and an empty key module in SingletonComponent.
 */
package hu.jalbenex.core.ui.partnerofferdetails;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
   topLevelClass = PartnerOfferDetailViewModel.class
)
public final class PartnerOfferDetailViewModel_HiltModules {
   /**
    * Has no bindings; installed once for each ViewModel scope.
    */
   @Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
   }

   /**
    * Has no provisions; installed in the application-wide singleton component.
    */
   @Module
   @InstallIn({SingletonComponent.class})
   public static final class KeyModule {
   }
}
