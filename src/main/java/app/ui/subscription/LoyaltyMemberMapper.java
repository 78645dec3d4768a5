/*
 * Kotlin function adapter that casts its input to LoyaltyMemberResponse and returns
 * PaymentViewModelHolder.mapMemberResponse for it, so every invocation maps against the holder and
 * member id captured at construction.
 */
package app.ui.subscription;

import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse;

import kotlin.jvm.functions.Function1;

public final class LoyaltyMemberMapper implements Function1 {

	public final PaymentViewModelHolder repository;
	public final String memberId;

	public LoyaltyMemberMapper(PaymentViewModelHolder repository, String memberId) {
		this.repository = repository;
		this.memberId = memberId;
	}

	@Override
	public final Object invoke(Object it) {
		LoyaltyMemberResponse response = (LoyaltyMemberResponse) it;
		return PaymentViewModelHolder.mapMemberResponse(repository, response, memberId);
	}

}
