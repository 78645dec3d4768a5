/*
 * Kotlin function adapter with the same body as LoyaltyMemberMapper: it casts the input to
 * LoyaltyMemberResponse and passes it, with the captured holder and member id, to
 * PaymentViewModelHolder.mapMemberResponse.
 */
package app.ui.subscription;

import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse;

import kotlin.jvm.functions.Function1;

public final class LoyaltyMemberRefreshMapper implements Function1 {

	public final PaymentViewModelHolder repository;
	public final String memberId;

	public LoyaltyMemberRefreshMapper(PaymentViewModelHolder repository, String memberId) {
		this.repository = repository;
		this.memberId = memberId;
	}

	@Override
		public final Object invoke(Object it) {
		LoyaltyMemberResponse response = (LoyaltyMemberResponse) it;
		return PaymentViewModelHolder.mapMemberResponse(repository, response, memberId);
	}


}
