/*
 * Makes a click act like the system back action by sending it through the activity's back-press
 * dispatcher, so registered back callbacks also run.
 */
package app.ui.profile;

import android.view.View;

import hu.jalbenex.core.ui.profile.deactivation.ProfileDeactivationFragment;

public final class DeactivationBackListener implements View.OnClickListener {

	public final ProfileDeactivationFragment fragment;

	public DeactivationBackListener(ProfileDeactivationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
	}
}
