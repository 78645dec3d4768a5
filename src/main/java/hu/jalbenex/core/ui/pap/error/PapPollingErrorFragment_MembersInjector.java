/*
 * Member injector for PapPollingErrorFragment whose injectMembers has an empty body, so calling it
 * leaves the given instance unchanged.
 */
package hu.jalbenex.core.ui.pap.error;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PapPollingErrorFragment_MembersInjector implements MembersInjector<PapPollingErrorFragment> {
  @Override
  public void injectMembers(PapPollingErrorFragment instance) {
  }
}
