/*
 * Dagger Factory for the summary KeyModule provision: get() returns Boolean.TRUE on every call,
 * and the nested InstanceHolder constructs an instance when it is initialized.
 */
package hu.jalbenex.core.ui.pap.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
   @Override
   public final Object get() {
      // The same boxed value on every call, with no state read.
      return Boolean.TRUE;
   }

   public static final class InstanceHolder {
      static {
         new SummaryViewModel_HiltModules_KeyModule_ProvideFactory();
      }
   }
}
