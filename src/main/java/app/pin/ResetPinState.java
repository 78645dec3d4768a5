package app.pin;

import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment;

/** The reset-your-PIN prompt's state: what the payment whose PIN is to be reset pays for. */
public final class ResetPinState {
	public final TypeOfPayment typeOfPayment;

	public ResetPinState(TypeOfPayment typeOfPayment) {
		this.typeOfPayment = typeOfPayment;
	}
}
