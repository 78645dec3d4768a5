/*
 * Holds the two Hilt modules tied to BcmRedeemOptionDetailsViewModel: BindsModule, installed in
 * ViewModelComponent, and KeyModule, installed in ActivityRetainedComponent. Neither module
 * declares any binding or provider method.
 */
package hu.jalbenex.core.ui.rewards.bcm.redeem;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = BcmRedeemOptionDetailsViewModel.class
)
public final class BcmRedeemOptionDetailsViewModel_HiltModules {
    @Module
    @InstallIn({
            ViewModelComponent.class
    })
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn({
            ActivityRetainedComponent.class
    })
    public static final class KeyModule {
    }
}
