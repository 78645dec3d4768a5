/*
 * Hilt entry point installed in the fragment component for DiscoverProgramFragment; it declares no
 * inject method of its own.
 */
package hu.jalbenex.core.ui.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiscoverProgramFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DiscoverProgramFragment_GeneratedInjector {
}
