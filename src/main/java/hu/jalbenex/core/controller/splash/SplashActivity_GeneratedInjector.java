package hu.jalbenex.core.controller.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface SplashActivity_GeneratedInjector {

    /**
     * Called once, from the Hilt_SplashActivity constructor's context-available listener.
     */
    void inject(SplashActivity p0);
}
