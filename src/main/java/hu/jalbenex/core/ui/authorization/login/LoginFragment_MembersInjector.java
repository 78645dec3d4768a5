/*
 * Dagger members injector for LoginFragment; injectMembers leaves the instance unchanged because
 * it has no members to set.
 */
package hu.jalbenex.core.ui.authorization.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  public LoginFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(LoginFragment instance) {
  }
}
