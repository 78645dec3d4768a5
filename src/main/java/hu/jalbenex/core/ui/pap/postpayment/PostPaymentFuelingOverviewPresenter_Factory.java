/*
 * Dagger Factory for the post-payment overview presenter; its get() returns nothing, because throw
 * null raises a NullPointerException.
 */
package hu.jalbenex.core.ui.pap.postpayment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PostPaymentFuelingOverviewPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
