/*
 * Empty Hilt entry point installed in FragmentComponent; the details fragment's Hilt base casts
 * its fragment component to this type during onAttach.
 */
package hu.jalbenex.core.ui.pwg.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PrizeWinningGameDetailsFragment.class
)
public interface PrizeWinningGameDetailsFragment_GeneratedInjector {
}
