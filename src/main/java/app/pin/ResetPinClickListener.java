/*
 * Click handler that reads the payment type from the dialog fragment's current reset-PIN state and
 * opens the PIN reset screen with it.
 */
package app.pin;

import android.view.View;

import hu.jalbenex.core.ui.pap.dialog.ResetYourPinDialogFragment;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetData;
import hu.jalbenex.core.ui.pap.pin.reset.PinResetFragment;
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment;

public final class ResetPinClickListener implements View.OnClickListener {
	public final ResetYourPinDialogFragment fragment;

	public ResetPinClickListener(final ResetYourPinDialogFragment resetYourPinDialogFragment) {
		this.fragment = resetYourPinDialogFragment;
	}

	@Override
	public final void onClick(View view) {
		// A null state value makes this field read throw NullPointerException.
		TypeOfPayment typeOfPayment = ((ResetPinState) this.fragment.resetPinState.getValue()).typeOfPayment;
		PinResetData data = new PinResetData(false, typeOfPayment);
		PinResetFragment.Navigator.open(this.fragment, data);
	}
}
