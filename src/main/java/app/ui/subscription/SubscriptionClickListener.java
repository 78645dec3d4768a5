/*
 * Routes a click by kind. Kind 0 opens the edit step that an alert banner calls for. Any other
 * kind passes the clicked adapter item to a callback. Target and payload are untyped and are cast
 * in each branch.
 */
package app.ui.subscription;

import android.view.View;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import hu.jalbenex.core.domain.model.subscription.AlertBannerType;
import hu.jalbenex.core.ui.subscription.subscriptionDetail.edit.EditSubscriptionFragment;

import kotlin.jvm.functions.Function1;

/**
 * Shared click listener; {@code kind} selects the action performed for the target.
 */
public final class SubscriptionClickListener implements View.OnClickListener {

	public final Object target;
	public final Object payload;
	public final int kind;

	public SubscriptionClickListener(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				EditSubscriptionFragment fragment = (EditSubscriptionFragment) target;
				// Both billing-address-missing types open the billing address step, both
				// payment-information-missing types open payment information, and other types do
				// nothing. A null payload throws NullPointerException here.
				switch ((AlertBannerType)payload) {
					case BILLING_ADDRESS_INFORMATION_MISSING:
					case WAITING_FOR_PAYMENT_AND_BILLING_ADDRESS_INFORMATION_MISSING:
						fragment.openBillingAddress();
						break;
					case PAYMENT_INFORMATION_MISSING:
					case WAITING_FOR_PAYMENT_AND_PAYMENT_INFORMATION_MISSING:
						fragment.openPaymentInformation();
						break;
					default:
						break;
				}
				break;
			default:
				// The item is read when clicked, so the callback gets the item bound at that time.
				AdapterDelegateViewHolder<?> delegate = (AdapterDelegateViewHolder<?>) payload;
				((Function1)target).invoke(delegate.getItem());
		}
	}
}
