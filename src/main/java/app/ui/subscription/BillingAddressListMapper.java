/*
 * Kotlin function adapter that maps a BillingAddressResponse to its billing address list; any
 * other input fails the cast.
 */
package app.ui.subscription;

import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse;

import kotlin.jvm.functions.Function1;

public final class BillingAddressListMapper implements Function1 {

	@Override
	public final Object invoke(Object it) {
		return ((BillingAddressResponse) it).getBillingAddressList();
	}

}
