/*
 * Dagger Factory for the setup-flow helper, tagged with qualifier, scope and generated-type marker
 * annotations so the graph can locate it.
 */
package hu.jalbenex.core.ui.pap.setupflow.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SetupFlowHelper_Factory implements Factory {
   @Override
   public final Object get() {
      throw null;
   }
}
