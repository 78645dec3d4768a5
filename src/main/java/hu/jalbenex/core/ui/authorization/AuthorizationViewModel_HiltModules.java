/*
 * Groups two empty Hilt modules for the authorization view model: one installed in
 * ViewModelComponent, one in ActivityRetainedComponent. Neither declares any methods, so they add
 * no bindings as shown.
 */
package hu.jalbenex.core.ui.authorization;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = AuthorizationViewModel.class
)
public final class AuthorizationViewModel_HiltModules {
    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
