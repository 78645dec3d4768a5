/*
 * Hilt entry point in the fragment component whose inject fills the fields of a DaldeLixFragment;
 * Hilt_DaldeLixFragment calls it while attaching.
 */
package hu.jalbenex.core.ui.dashboard.daldelix;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = DaldeLixFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface DaldeLixFragment_GeneratedInjector {
   void inject(DaldeLixFragment fragment);
}
