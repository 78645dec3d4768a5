/*
 * Dagger Factory for the partner-offer detail KeyModule provision: get() returns Boolean.TRUE each
 * time, and InstanceHolder builds an instance when that nested class is initialized.
 */
package hu.jalbenex.core.ui.partnerofferdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PartnerOfferDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
   @Override
   public final Object get() {
      // Reads no state, so every call yields the same boxed value.
      return Boolean.TRUE;
   }

   public static final class InstanceHolder {
      static {
         new PartnerOfferDetailViewModel_HiltModules_KeyModule_ProvideFactory();
      }
   }
}
