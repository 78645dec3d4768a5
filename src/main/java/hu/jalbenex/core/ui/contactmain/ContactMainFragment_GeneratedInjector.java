/*
 * Declares the entry point Hilt installs in the fragment component; Hilt_ContactMainFragment casts
 * its component to it and calls inject once, on the first attach.
 */
package hu.jalbenex.core.ui.contactmain;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = ContactMainFragment.class
)
public interface ContactMainFragment_GeneratedInjector {
   void inject(ContactMainFragment fragment);
}
