/*
 * Reads the pump QR data from a bundle under "KEY_PUMP_QR". It returns null when the key is absent
 * or holds another class.
 */
package app.dashboard.actions;

import android.os.Bundle;

import hu.jalbenex.core.util.PaymentUtils;

import java.io.Serializable;

public final class PumpQrExtras {
    public static Serializable getPumpQrData(Bundle bundle) {
        return bundle.getSerializable("KEY_PUMP_QR", PaymentUtils.QRData.class);
    }
}
