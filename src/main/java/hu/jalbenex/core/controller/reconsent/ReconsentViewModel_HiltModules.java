package hu.jalbenex.core.controller.reconsent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups two modules, BindsModule and KeyModule, both with empty bodies.
 */
@OriginatingElement
public final class ReconsentViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
