/*
 * Empty Hilt entry point in FragmentComponent; Hilt_MaintenanceFragment casts its component to it
 * during attach.
 */
package hu.jalbenex.core.ui.maintenance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MaintenanceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MaintenanceFragment_GeneratedInjector {
}
