/*
 * Hilt entry point for ChallengeDetailsFragment, installed in the fragment component. It declares
 * no inject method, so the base class only casts to it.
 */
package hu.jalbenex.core.ui.challenges.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChallengeDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChallengeDetailsFragment_GeneratedInjector {
}
