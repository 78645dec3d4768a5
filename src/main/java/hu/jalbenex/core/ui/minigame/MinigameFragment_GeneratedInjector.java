/*
 * Empty Hilt entry point in FragmentComponent; Hilt_MinigameFragment casts its component to it on
 * each first attach.
 */
package hu.jalbenex.core.ui.minigame;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MinigameFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MinigameFragment_GeneratedInjector {
}
