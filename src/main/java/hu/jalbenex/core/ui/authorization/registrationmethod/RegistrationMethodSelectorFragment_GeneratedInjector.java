/*
 * Entry point installed in FragmentComponent. Hilt_RegistrationMethodSelectorFragment.onAttach
 * calls its one inject method on the first attach to fill the injected members of
 * RegistrationMethodSelectorFragment.
 */
package hu.jalbenex.core.ui.authorization.registrationmethod;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RegistrationMethodSelectorFragment.class)
public interface RegistrationMethodSelectorFragment_GeneratedInjector {
    void inject(RegistrationMethodSelectorFragment registrationMethodSelectorFragment);
}
