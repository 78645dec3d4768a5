/*
 * Activity-component entry point whose inject method the context listener calls, after casting the
 * generated component, to inject a RootedActivity.
 */
package hu.jalbenex.core.controller.rootdetection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = RootedActivity.class)
@GeneratedEntryPoint
public interface RootedActivity_GeneratedInjector {
    void inject(RootedActivity rootedActivity);
}
