/*
 * Sets the profile view model's state to ProfileState.INSTANCE when invoked and returns Unit,
 * serving as a no-argument callback.
 */
package app.profile;

import hu.jalbenex.core.ui.profile.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileUpdateAction implements Function0 {
    public final ProfileViewModel profile;

    public ProfileUpdateAction(ProfileViewModel profile) {
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        ProfileState action = ProfileState.INSTANCE;
        profile.setState(action);
        return Unit.INSTANCE;
    }
}
