/*
 * Dagger MembersInjector for SetupCompletedFragment, tagged with Dagger's qualifier-metadata and
 * generated-type marker annotations, taking the fragment instance in injectMembers.
 */
package hu.jalbenex.core.ui.pap.setupflow.setupcompleted;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SetupCompletedFragment_MembersInjector implements MembersInjector<SetupCompletedFragment> {
   @Override
   public void injectMembers(SetupCompletedFragment instance) {
      throw null;
   }
}
