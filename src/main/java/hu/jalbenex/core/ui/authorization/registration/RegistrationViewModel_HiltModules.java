/*
 * Groups two nested Hilt modules whose originating element is RegistrationViewModel, one abstract
 * and one final. The key value paired with KeyModule is returned by
 * RegistrationViewModel_HiltModules_KeyModule_ProvideFactory.
 */
package hu.jalbenex.core.ui.authorization.registration;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * BindsModule is installed in ViewModelComponent and KeyModule in ActivityRetainedComponent;
 * neither declares any bindings.
 */
@OriginatingElement(
        topLevelClass = RegistrationViewModel.class
)
public final class RegistrationViewModel_HiltModules {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }
}
