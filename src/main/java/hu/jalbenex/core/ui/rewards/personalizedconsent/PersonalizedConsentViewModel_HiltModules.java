package hu.jalbenex.core.ui.rewards.personalizedconsent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the view model's Hilt binds and key modules. Neither module declares any members.
 */
@OriginatingElement
public final class PersonalizedConsentViewModel_HiltModules {

    @InstallIn
    @dagger.Module
    public abstract static class BindsModule {
    }

    @InstallIn
    @dagger.Module
    public static final class KeyModule {
    }
}
