/*
 * Groups two empty Hilt modules for RegistrationMethodSelectorViewModel, both installed in
 * ViewModelComponent. In the registration package, by contrast, KeyModule goes to
 * ActivityRetainedComponent. Neither module declares any bindings.
 */
package hu.jalbenex.core.ui.authorization.registrationmethod;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = RegistrationMethodSelectorViewModel.class
)
public final class RegistrationMethodSelectorViewModel_HiltModules {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static final class KeyModule {
    }
}
