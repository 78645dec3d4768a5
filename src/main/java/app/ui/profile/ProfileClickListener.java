/*
 * Handles two profile clicks chosen by kind. Kind 0 launches a DeactivationCommand on a
 * deactivation fragment's view model. Any other kind asks for camera permission on a promo code
 * fragment, with separate callbacks for grant and denial. Each branch casts the shared target, so
 * kind must match the fragment type given.
 */
package app.ui.profile;

import app.di.factory.PermissionRequester;

import android.view.View;

import base.BaseBindingFragment;

import promocode.PermissionDeniedCallback;
import promocode.PermissionGrantedCallback;

import hu.jalbenex.core.ui.profile.deactivation.DeactivationCommand;
import hu.jalbenex.core.ui.profile.deactivation.DeactivationViewModel;
import hu.jalbenex.core.ui.profile.deactivation.ProfileDeactivationFragment;
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeFragment;

import viewmodel.BaseViewModel;

/**
 * Shared click listener; {@code kind} selects the action performed for the target.
 */
public final class ProfileClickListener implements View.OnClickListener {

	public final BaseBindingFragment target;
	public final int kind;

	public ProfileClickListener(BaseBindingFragment target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:DeactivationViewModel viewModel = (DeactivationViewModel) ((ProfileDeactivationFragment)target).getViewModel();
				// The command is built with the same view model it is launched on.
				BaseViewModel.launch(viewModel, new DeactivationCommand(viewModel, null));
				break;
			default:
				PromoCodeFragment fragment = (PromoCodeFragment) target;
				// The fragment's own permission launcher makes the request, and each callback
				// holds the fragment so the result is handled there.
				PermissionRequester.requestPermission(fragment.permissionLauncher, "android.permission.CAMERA", new PermissionGrantedCallback(fragment), new PermissionDeniedCallback(fragment), 8);
		}
	}

}
