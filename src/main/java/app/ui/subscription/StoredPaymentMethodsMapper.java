/*
 * Kotlin function adapter that returns the stored payment methods of a PaymentMethodsApiResponse;
 * other input fails the cast.
 */
package app.ui.subscription;

import com.adyen.checkout.components.core.PaymentMethodsApiResponse;

import kotlin.jvm.functions.Function1;

public final class StoredPaymentMethodsMapper implements Function1 {

	@Override
	public final Object invoke(Object it) {
		return ((PaymentMethodsApiResponse) it).getStoredPaymentMethods();
	}

}
