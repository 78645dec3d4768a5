/*
 * Empty Hilt entry-point interface for the received-a-badge dialog fragment, installed in
 * FragmentComponent; the base class casts the generated component to it.
 */
package hu.jalbenex.core.ui.profile.badges.received;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ReceivedABadgeDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReceivedABadgeDialogFragment_GeneratedInjector {
}
