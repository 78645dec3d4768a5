/*
 * On swipe-to-refresh, launches a RefreshProfileTask through CoreViewModel.launch on the profile
 * view model, passing true and null to the task.
 */
package app.profile;

import hu.jalbenex.core.di.base.CoreViewModel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hu.jalbenex.core.ui.profile.ProfileFragment;
import hu.jalbenex.core.ui.profile.ProfileViewModel;
import hu.jalbenex.core.ui.profile.RefreshProfileTask;

public final class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProfileFragment fragment;

    public ProfileRefreshListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // The view model is read from the fragment at each refresh rather than held, so every
        // refresh uses whatever view model the fragment returns at that moment.
        ProfileViewModel viewModel = (ProfileViewModel) fragment.getViewModel();
        CoreViewModel.launch(viewModel, new RefreshProfileTask(viewModel, true, null));
    }
}
