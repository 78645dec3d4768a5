/*
 * Dagger Factory for the KeyModule entry of the post-payment overview ViewModel; each get() call
 * returns the shared Boolean.TRUE instance.
 */
package hu.jalbenex.core.ui.pap.postpayment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PostPaymentFuelingOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The same boxed constant is returned on every call, with no inputs and no state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // This static block runs when InstanceHolder is first initialised and builds one factory at
      // that point.
      new PostPaymentFuelingOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
