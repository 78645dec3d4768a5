/*
 * Activity-component entry point for ReconsentActivity that declares no methods, so the generated
 * component only has to implement it.
 */
package hu.jalbenex.core.controller.reconsent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ReconsentActivity.class)
@GeneratedEntryPoint
public interface ReconsentActivity_GeneratedInjector {
}
