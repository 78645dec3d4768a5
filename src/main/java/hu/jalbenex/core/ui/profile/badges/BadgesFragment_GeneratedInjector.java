/*
 * Empty Hilt entry-point interface for the badges fragment, installed in FragmentComponent; the
 * fragment's base class casts the generated component to it.
 */
package hu.jalbenex.core.ui.profile.badges;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BadgesFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BadgesFragment_GeneratedInjector {
}
