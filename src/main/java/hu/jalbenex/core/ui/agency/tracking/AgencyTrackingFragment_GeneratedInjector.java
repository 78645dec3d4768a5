/*
 * Empty entry-point interface installed in FragmentComponent for the tracking fragment; the Hilt
 * base class casts its component to it on first attach.
 */
package hu.jalbenex.core.ui.agency.tracking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = AgencyTrackingFragment.class
)
@GeneratedEntryPoint
public interface AgencyTrackingFragment_GeneratedInjector {
}
