/*
 * Dagger MembersInjector for SignupSuccessFragment; injectMembers has an empty body, so calling it
 * leaves the instance unchanged.
 */
package hu.jalbenex.core.ui.signup.success;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SignupSuccessFragment_MembersInjector implements MembersInjector<SignupSuccessFragment> {
  @Override
  public void injectMembers(SignupSuccessFragment instance) {
  }
}
