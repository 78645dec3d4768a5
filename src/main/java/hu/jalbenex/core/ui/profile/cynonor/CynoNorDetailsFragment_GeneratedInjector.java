/*
 * An empty Hilt entry point for CynoNorDetailsFragment in the fragment component; attaching casts
 * the component to it.
 */
package hu.jalbenex.core.ui.profile.cynonor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CynoNorDetailsFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CynoNorDetailsFragment_GeneratedInjector {
}
