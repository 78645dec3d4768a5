/*
 * An empty Hilt entry point installed in FragmentComponent. Hilt_FuelingOverviewFragment casts its
 * generated component to this type on first attach.
 */
package hu.jalbenex.core.ui.pap.overview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FuelingOverviewFragment.class
)
public interface FuelingOverviewFragment_GeneratedInjector {
}
