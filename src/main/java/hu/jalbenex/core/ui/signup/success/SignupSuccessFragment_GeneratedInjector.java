/*
 * Hilt entry point in FragmentComponent; the base fragment casts its generated component to this
 * interface and passes itself to inject on first attach.
 */
package hu.jalbenex.core.ui.signup.success;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Directly injects into the fragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SignupSuccessFragment.class)
@GeneratedEntryPoint
public interface SignupSuccessFragment_GeneratedInjector {
  void inject(SignupSuccessFragment signupSuccessFragment);
}
