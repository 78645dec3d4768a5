/*
 * Hilt entry point installed in ActivityComponent; the activity base casts its generated component
 * to this type and calls inject with itself.
 */
package hu.jalbenex.core.controller.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SplashActivity.class)
public interface SplashActivity_GeneratedInjector {

    void inject(SplashActivity p0);
}
