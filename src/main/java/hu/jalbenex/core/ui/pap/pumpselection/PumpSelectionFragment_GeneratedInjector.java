/*
 * Empty Hilt entry point installed in FragmentComponent for PumpSelectionFragment;
 * Hilt_PumpSelectionFragment casts its component to it when attaching.
 */
package hu.jalbenex.core.ui.pap.pumpselection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PumpSelectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PumpSelectionFragment_GeneratedInjector {
}
