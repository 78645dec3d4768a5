/*
 * Implements Dagger's MembersInjector for PersonalOffersDialogFragment; injectMembers has an empty
 * body, so the instance is left unchanged.
 */
package hu.jalbenex.core.ui.advertisement;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PersonalOffersDialogFragment_MembersInjector implements MembersInjector<PersonalOffersDialogFragment> {

  @Override
  public void injectMembers(PersonalOffersDialogFragment instance) {
  }
}
