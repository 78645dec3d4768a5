/*
 * Declares an empty Hilt entry point for CheckLocationFragment in the fragment component.
 * Hilt_CheckLocationFragment casts its component to this type on the first attach.
 */
package hu.jalbenex.core.ui.pap.checklocation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckLocationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckLocationFragment_GeneratedInjector {
}
