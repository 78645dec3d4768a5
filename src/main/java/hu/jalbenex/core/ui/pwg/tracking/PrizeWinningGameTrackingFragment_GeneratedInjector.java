/*
 * Empty Hilt entry point installed in FragmentComponent; the tracking fragment's Hilt base casts
 * its fragment component to this interface during onAttach.
 */
package hu.jalbenex.core.ui.pwg.tracking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PrizeWinningGameTrackingFragment.class
)
public interface PrizeWinningGameTrackingFragment_GeneratedInjector {
}
