/*
 * Declares the entry point through which Hilt_InboxFragment injects InboxFragment from the
 * fragment component.
 */
package hu.jalbenex.core.ui.inbox;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = InboxFragment.class
)
public interface InboxFragment_GeneratedInjector {
   // Called once per instance, from whichever onAttach overload runs first.
   void inject(InboxFragment fragment);
}
