/*
 * Marker interface with no methods, installed in Hilt's FragmentComponent as an entry point and
 * linked to the profile deactivation fragment class.
 */
package hu.jalbenex.core.ui.profile.deactivation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileDeactivationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileDeactivationFragment_GeneratedInjector {
}
