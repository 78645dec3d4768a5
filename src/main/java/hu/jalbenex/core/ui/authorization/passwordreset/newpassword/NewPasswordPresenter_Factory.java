/*
 * Dagger factory registered for NewPasswordPresenter; with no provider fields, its get method
 * depends on nothing else in the graph.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewPasswordPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
