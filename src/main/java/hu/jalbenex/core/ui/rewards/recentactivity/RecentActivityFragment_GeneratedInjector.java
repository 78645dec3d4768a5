/*
 * Entry point that the Hilt fragment component implements; Hilt_RecentActivityFragment casts its
 * component to this type and calls injectRecentActivityFragment once, on first attach.
 */
package hu.jalbenex.core.ui.rewards.recentactivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecentActivityFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecentActivityFragment_GeneratedInjector {
  void injectRecentActivityFragment(RecentActivityFragment recentActivityFragment);
}
