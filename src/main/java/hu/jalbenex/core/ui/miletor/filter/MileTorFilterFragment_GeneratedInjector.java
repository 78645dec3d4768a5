/*
 * Entry point that lets Hilt's fragment component inject the members of MileTorFilterFragment.
 */
package hu.jalbenex.core.ui.miletor.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = MileTorFilterFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface MileTorFilterFragment_GeneratedInjector {
   // Sets the fragment's injected members from the fragment component, which takes on this
   // interface through @InstallIn.
   void inject(MileTorFilterFragment fragment);
}
