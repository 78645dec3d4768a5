/*
 * Kotlin callback that closes the PIN-create screen only when the view model's request came from
 * the payment flow, and returns whether it closed it.
 */
package app.di.pincreate;

import hu.jalbenex.core.domain.model.pap.AuthenticationSource;
import hu.jalbenex.core.ui.pap.pin.create.PinCreateFragment;

import kotlin.jvm.functions.Function0;

public final class PinCreatePaymentFlowCheck implements Function0<Boolean> {
    public final PinCreateFragment fragment;

    public PinCreatePaymentFlowCheck(PinCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean invoke() {
        // Any other source leaves the screen open and returns false.
        if (fragment.getViewModel().request.getSource() == AuthenticationSource.PAYMENT_FLOW) {
            fragment.closeScreen();
            return true;
        }

        return false;
    }
}
