/*
 * Hilt entry point installed in the fragment component. Hilt_LoginFragment calls
 * injectLoginFragment once per instance on its first attach.
 */
package hu.jalbenex.core.ui.authorization.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = LoginFragment.class
)
public interface LoginFragment_GeneratedInjector {
  // Receives the concrete LoginFragment for member injection.
  void injectLoginFragment(LoginFragment fragment);
}
