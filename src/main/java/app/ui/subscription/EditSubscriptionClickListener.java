/*
 * Click handler that opens the billing address step of the stored edit subscription fragment, the
 * same call SubscriptionClickListener makes for billing-address banners.
 */
package app.ui.subscription;

import android.view.View;

import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment;

public final class EditSubscriptionClickListener implements View.OnClickListener {

	public final EditSubscriptionFragment fragment;

	public EditSubscriptionClickListener(EditSubscriptionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openBillingAddress();
	}
}
