/*
 * Groups the two Hilt modules tied to PinResetViewModel: a key module installed in the singleton
 * component and a binds module installed in the ViewModel component.
 */
package hu.jalbenex.core.ui.pap.pin.reset;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(topLevelClass = PinResetViewModel.class)
public final class PinResetViewModel_HiltModules {
    /**
     * Declares no provider methods in the shown code.
     */
    @dagger.Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
    }

    /**
     * Abstract and empty, so it adds no bindings to the ViewModel component.
     */
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }
}
