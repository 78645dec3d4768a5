/*
 * Hilt entry point, installed in the fragment component, for injecting NeoDaySettingsFragment.
 */
package hu.jalbenex.core.ui.neoday.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = NeoDaySettingsFragment.class
)
public interface NeoDaySettingsFragment_GeneratedInjector {
   // Hilt_NeoDaySettingsFragment casts its component to this type and calls this on its first
   // attach.
   void inject(NeoDaySettingsFragment fragment);
}
