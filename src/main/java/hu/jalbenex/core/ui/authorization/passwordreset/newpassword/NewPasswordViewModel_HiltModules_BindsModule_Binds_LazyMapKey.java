/*
 * Holds a single integer constant, defaultKey, marked as an identifier name string for the
 * view-model binds map key.
 */
package hu.jalbenex.core.ui.authorization.passwordreset.newpassword;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NewPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int defaultKey = 0;
}
