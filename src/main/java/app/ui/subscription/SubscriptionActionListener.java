/*
 * Routes a click by kind. Kind 0 opens payment information on an edit subscription fragment. Any
 * other kind calls selectOption(false) on a loyalty card activity. The target is held as Object,
 * so a kind that doesn't match it fails the cast on click.
 */
package app.ui.subscription;

import android.view.View;

import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment;

/**
 * Shared click listener; {@code kind} selects the action performed for the target.
 */
public final class SubscriptionActionListener implements View.OnClickListener {

	public final Object target;
	public final int kind;

	public SubscriptionActionListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				((EditSubscriptionFragment)target).openPaymentInformation();
				break;
			default:
				LoyaltyCardActivity activity = (LoyaltyCardActivity) target;
				activity.selectOption(false);
		}
	}
}
