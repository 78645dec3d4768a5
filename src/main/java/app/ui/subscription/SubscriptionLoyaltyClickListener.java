/*
 * Routes a click by kind. Kind 0 navigates an edit subscription fragment along the loyalty card
 * action. Any other kind calls selectOption(true) on a loyalty card activity, the counterpart of
 * the false call in SubscriptionActionListener. A kind that doesn't match the Object target fails
 * the cast on click.
 */
package app.ui.subscription;

import android.view.View;

import app.ui.common.CoroutineUtils;

import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment;

import navigation.FragmentNavigation;

/**
 * Shared click listener; {@code kind} selects the action performed for the target.
 */
public final class SubscriptionLoyaltyClickListener implements View.OnClickListener {

	public final Object target;
	public final int kind;

	public SubscriptionLoyaltyClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		switch (kind) {
			case 0:
				EditSubscriptionFragment fragment = (EditSubscriptionFragment)target;
				// The navigation controller is looked up from the fragment at click time.
				CoroutineUtils.navigateToAction(FragmentNavigation.findNavController(fragment), R.id.action_edit_subscription_to_loyalty_card, null, null, null);
				break;
			default:
				LoyaltyCardActivity activity = (LoyaltyCardActivity)target;
				activity.selectOption(true);
		}
	}
}
