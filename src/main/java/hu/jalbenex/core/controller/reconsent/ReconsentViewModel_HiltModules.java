/*
 * Holder for two Hilt modules tied to ReconsentViewModel: BindsModule is installed in the
 * view-model component and KeyModule in the singleton component, and neither declares any
 * bindings.
 */
package hu.jalbenex.core.controller.reconsent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = ReconsentViewModel.class)
public final class ReconsentViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
    }
}
