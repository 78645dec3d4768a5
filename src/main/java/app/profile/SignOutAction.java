/*
 * Signs the user out from the profile screen. It sets the view model's state, logs a sign-out
 * event with the profile location through the holder's analytics, then sends SignedOutEvent.
 */
package app.profile;

import hu.jalbenex.core.ui.profile.ProfileFragment;
import hu.jalbenex.core.ui.profile.ProfileViewModel;
import hu.jalbenex.core.util.analytics.event.SignOutEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignOutAction implements Function0 {
    public final ProfileFragment fragment;

    public SignOutAction(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ProfileViewModel viewModel = (ProfileViewModel) fragment.getViewModel();
        viewModel.setState(ProfileState.INSTANCE);
        ListenerHolder listener = viewModel.listenerHolder;
        SignOutEvent.Location location = SignOutEvent.Location.profile;
        listener.analytics.logSignOut(location);
        viewModel.sendEvent(ProfileViewModel.SignedOutEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
