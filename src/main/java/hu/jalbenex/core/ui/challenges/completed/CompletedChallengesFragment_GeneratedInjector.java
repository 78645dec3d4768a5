/*
 * Declares the Hilt entry point, installed in the fragment component, that the fragment's base
 * class calls on first attach to inject a CompletedChallengesFragment.
 */
package hu.jalbenex.core.ui.challenges.completed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompletedChallengesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CompletedChallengesFragment_GeneratedInjector {
  void inject(CompletedChallengesFragment completedChallengesFragment);
}
