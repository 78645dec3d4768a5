package hu.jalbenex.core.ui.authorization.registration;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Both nested modules are installed in ViewModelComponent, and neither declares any bindings.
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
    @InstallIn(ViewModelComponent.class)
    public static final class KeyModule {
    }
}
