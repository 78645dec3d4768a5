/*
 * Entry point interface for the details fragment component; it declares no methods, and
 * Hilt_ActivityDetailsFragment only casts its component to this type.
 */
package hu.jalbenex.core.ui.rewards.recentactivity.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ActivityDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ActivityDetailsFragment_GeneratedInjector {

}
