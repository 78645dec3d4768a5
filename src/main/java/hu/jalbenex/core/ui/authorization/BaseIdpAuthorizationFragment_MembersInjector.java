/*
 * Dagger members injector for the generic base IdP fragment. Its type parameters mirror the
 * fragment's own, and injectMembers does nothing with the instance it receives.
 */
package hu.jalbenex.core.ui.authorization;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import hu.jalbenex.core.di.base.CoreViewState;

@DaggerGenerated
@QualifierMetadata
public final class BaseIdpAuthorizationFragment_MembersInjector<VS extends CoreViewState, VB extends ViewBinding> implements MembersInjector<BaseIdpAuthorizationFragment<VS, VB>> {
  public BaseIdpAuthorizationFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(BaseIdpAuthorizationFragment<VS, VB> instance) {
  }
}
