/*
 * Dagger Factory for the partner-offer detail presenter, marked with qualifier, scope and
 * generated-type annotations that the graph reads.
 */
package hu.jalbenex.core.ui.partnerofferdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class PartnerOfferDetailPresenter_Factory implements Factory {
   @Override
   public final Object get() {
      throw null;
   }
}
