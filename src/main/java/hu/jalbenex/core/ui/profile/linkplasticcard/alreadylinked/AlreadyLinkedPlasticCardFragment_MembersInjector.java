/*
 * Dagger MembersInjector for AlreadyLinkedPlasticCardFragment; its injectMembers body is empty, so
 * the instance passed in is left untouched.
 */
package hu.jalbenex.core.ui.profile.linkplasticcard.alreadylinked;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AlreadyLinkedPlasticCardFragment_MembersInjector implements MembersInjector<AlreadyLinkedPlasticCardFragment> {
  @Override
  public void injectMembers(AlreadyLinkedPlasticCardFragment instance) {
  }
}
