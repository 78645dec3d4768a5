/*
 * MembersInjector for ProfileFragment; injectMembers has an empty body and leaves the instance
 * unchanged.
 */
package hu.jalbenex.core.ui.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
   public void injectMembers(ProfileFragment instance) {
   }
}
