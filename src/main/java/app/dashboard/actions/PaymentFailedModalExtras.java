/*
 * Reads the payment-failed modal type from a bundle. The class-checked getSerializable returns
 * null when the key is missing or holds another type.
 */
package app.dashboard.actions;

import android.os.Bundle;

import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import java.io.Serializable;

public final class PaymentFailedModalExtras {
    public static Serializable getPaymentFailedModalType(Bundle bundle) {
        return bundle.getSerializable("PAYMENT_FAILED_MODAL_IS_SUBSCRIPTION", DashboardFragment.PaymentFailedModalType.class);
    }
}
