/*
 * Holds one int constant, zero, named after the PartnerOfferDetailViewModel BindsModule map key
 * and tagged with Dagger's IdentifierNameString annotation.
 */
package hu.jalbenex.core.ui.partnerofferdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PartnerOfferDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   public static final int PartnerOfferDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey = 0;
}
