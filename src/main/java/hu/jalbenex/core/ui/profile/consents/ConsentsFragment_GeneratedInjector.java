/*
 * Marker interface with no methods, installed in Hilt's FragmentComponent as an entry point and
 * linked to the consents fragment class.
 */
package hu.jalbenex.core.ui.profile.consents;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConsentsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConsentsFragment_GeneratedInjector {
}
