/*
 * Empty entry point installed in FragmentComponent for RegistrationFragment;
 * Hilt_RegistrationFragment casts its component to this type during attach.
 */
package hu.jalbenex.core.ui.authorization.registration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RegistrationFragment.class)
public interface RegistrationFragment_GeneratedInjector  {
}
