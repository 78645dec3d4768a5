/*
 * Click handler for an authorization screen: any click moves the stored fragment's navigation
 * controller along one fixed action.
 */
package app.ui.listeners;

import android.view.View;

import hu.jalbenex.core.ui.authorization.AuthorizationFragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

public final class AuthorizationClickListener implements View.OnClickListener {

	public final AuthorizationFragment fragment;

	public AuthorizationClickListener(AuthorizationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// The controller is looked up from the fragment only when clicked, and the action id is
		// the same one kind 0 of MultiActionClickListener uses.
		NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(2131361884));
	}

}
