/*
 * Declares the entry point Hilt installs in the fragment component; the
 * Hilt_ContactGetInTouchFragment base class casts its component to it and calls inject once on
 * attach.
 */
package hu.jalbenex.core.ui.contactgetintouch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = ContactGetInTouchFragment.class
)
public interface ContactGetInTouchFragment_GeneratedInjector {
   void inject(ContactGetInTouchFragment fragment);
}
