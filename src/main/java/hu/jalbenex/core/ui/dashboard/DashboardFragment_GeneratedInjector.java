/*
 * Declares the entry point through which the fragment component injects a DashboardFragment's
 * dependencies into that fragment.
 */
package hu.jalbenex.core.ui.dashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = DashboardFragment.class
)
public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment fragment);
}
