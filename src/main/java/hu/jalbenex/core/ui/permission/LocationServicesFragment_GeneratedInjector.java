/*
 * Entry point installed in FragmentComponent; Hilt_LocationServicesFragment casts the component to
 * it and calls inject once, on the fragment's first attach.
 */
package hu.jalbenex.core.ui.permission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = LocationServicesFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LocationServicesFragment_GeneratedInjector {
   void inject(LocationServicesFragment fragment);
}
